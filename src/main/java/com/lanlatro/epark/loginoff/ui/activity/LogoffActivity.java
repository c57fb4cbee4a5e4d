/*
 * First logoff screen. It only shows static texts under a title, so it needs no presenter and
 * initPresenter stays empty. Every click routed to onClick closes the screen. Only the logoff_ok
 * view also opens the application screen first.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Account logoff, first step: what a logoff means and its conditions; "ok" goes on to the
 * application.
 */
public class LogoffActivity extends BasisActivity<BasePresenter> {
    TextView txTips;
    TextView txConditions;
    TextView logoff_conditions2;

    /**
     * Starts this screen with no extras.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, LogoffActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("注销账号", this, null);
    }

    public void onClick(View v) {
        // Any other view reaching onClick just closes the screen.
        if (v.getId() == R.id.logoff_ok)
            LogoffApplyActivity.to(this);
        // Runs for every click, including after starting the next step, so this screen does not
        // stay in the back stack.
        finish();
    }
}
