/*
 * Shows the PayResultInfo from the extra "PayResultInfo" in payView and hides the banner. It picks
 * one of two buttons by the success flag, and any click closes the screen.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.view.PayResultView;
import com.youth.banner.Banner;

/**
 * 缴费结果: the result of paying a road order before leaving, with the time left to leave
 * (extra "PayResultInfo").
 */
public class PayResultCountDownActivity extends BasisActivity {
    /**
     * payView and adimage are used in initView, so both must already be set when it runs.
     */
    PayResultView payView;
    Banner adimage;
    private PayResultInfo mInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_count_down;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        mInfo = (PayResultInfo) getIntent().getSerializableExtra("PayResultInfo");
        // A missing extra falls back to an empty, failed result, so the failure button shows
        // instead of crashing.
        if (mInfo == null)
            mInfo = new PayResultInfo("", false);
    }

    @Override
    public void initView() {
        payView.setData(mInfo);
        adimage.setVisibility(View.GONE);
        // Exactly one button is visible: the result button on success, the empty button otherwise.
        findViewById(R.id.btn_pay_resutl_submit).setVisibility(mInfo.success ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_empty_submit).setVisibility(mInfo.success ? View.GONE : View.VISIBLE);
    }

    public void onClick(View v) {
        // Every click finishes; the result button first returns to the home tab of the main
        // screen.
        if (v.getId() == R.id.btn_pay_resutl_submit) {
            AppFunctionUtil.toBackMain(this, MainActivity.TAB_HOME);
        }
        finish();
    }
}
