/*
 * Second logoff step. initData reads the signed-in phone from preferences. initView masks the
 * phone for display and keeps a live length count of the reason. Tapping the code link asks the
 * presenter to send a code. Tapping ok checks that the trimmed code and reason are not empty, then
 * applies. onCodeSent disables the code link for a 60-second countdown. onLogoffSuccess logs out
 * of push, runs the exit action, opens the result screen and finishes. onDestroy cancels any
 * running timer.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.loginoff.interfaces.LogoffContract;
import com.lanlatro.epark.loginoff.model.LogoffModel;
import com.lanlatro.epark.loginoff.presenter.LogoffPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Account logoff, second step: an SMS code to the signed-in phone and a reason. Once the server
 * has logged the account off, the user is signed out and the result page opens.
 */
public class LogoffApplyActivity extends BasisActivity<LogoffPresenter> implements LogoffContract.IViewSub {
    TextView txPhone;
    EditText etSecurityCode;
    TextView txGetCode;
    EditText etReason;
    TextView txReasonLength;
    View layoutTips;
    TextView txTips;
    View verification;

    /**
     * Read once in initData and used both for the masked display and for every code request.
     */
    private String phone;
    /**
     * Null until the first code is sent; onDestroy checks for that before cancelling.
     */
    private CountDownTimer timer;

    public static void to(Context context) {
        context.startActivity(new Intent(context, LogoffApplyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_apply;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LogoffPresenter(this, this, new LogoffModel());
    }

    @Override
    protected void initData() {
        phone = SettingPreferences.getInstance().getUserPhone();
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("注销账号", this, null);
        // Keeps the first three and last four of eleven digits, e.g. 13800001111 becomes
        // 138****1111. A phone without eleven consecutive digits is shown unchanged.
        txPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Sets the count to 0 up front, because the watcher fires only on later edits.
        txReasonLength.setText(getString(R.string.logoff_reason_length, 0));
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, although the reason sent is trimmed.
                txReasonLength.setText(getString(R.string.logoff_reason_length, s.length()));
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logoff_security_code_get:
                mPresenter.reqCode(phone);
                break;
            case R.id.logoff_ok:
                // Trimmed, so a code of only spaces counts as empty.
                String code = etSecurityCode.getText().toString().trim();
                String reason = etReason.getText().toString().trim();
                // The code is checked first, so only the first missing field is reported.
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码");
                } else if (TextUtils.isEmpty(reason)) {
                    showMsg("请填写注销原因");
                } else {
                    // The presenter still refuses when no code has been requested yet.
                    mPresenter.reqLogoff(code, reason);
                }
                break;
        }
    }

    @Override
    public void onCodeSent() {
        layoutTips.setVisibility(View.VISIBLE);
        // Uses the masked text from txPhone, so the full number never appears in the tip.
        txTips.setText(getString(R.string.logoff_code_sent, txPhone.getText()));
        // Stays disabled until onFinish, which blocks repeated code requests during the countdown.
        txGetCode.setEnabled(false);
        // Runs 60000 ms with a tick each 1000 ms. The label shows whole seconds by integer
        // division, so 59500 ms left shows 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txGetCode.setText(getString(R.string.logoff_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                txGetCode.setEnabled(true);
                txGetCode.setText(R.string.logoff_code_get);
            }
        }.start();
    }

    @Override
    public void onLogoffSuccess(String msg) {
        // Push is logged out before the exit action signs the user out locally.
        PushManager.logout(this);
        PubDialogHelper.exitAction(this);
        // The result screen is started before finish, so the user lands on it.
        LogoffResultActivity.to(this, msg);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating txGetCode after the screen is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
