/*
 * Last logoff screen. to passes the server's message as the "result" extra, and initView shows it.
 * Any click routed to onClick opens the login screen and closes this one.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Account logoff, last step: the server's result; "ok" goes to the login.
 */
public class LogoffResultActivity extends BasisActivity<BasePresenter> {
    TextView mTips;
    TextView result;

    public static void to(Context context, String result) {
        Intent intent = new Intent(context, LogoffResultActivity.class);
        // The "result" key must match the one read in initView.
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("注销结果", this, null);
        // Read straight from the starting intent, so the text is exactly what LogoffApplyActivity
        // received from the server.
        result.setText(getIntent().getStringExtra("result"));
    }

    public void onClick(View v) {
        // Every view routed here leads to login, and finish keeps this screen out of the back
        // stack.
        LoginActivity.to(this);
        finish();
    }
}
