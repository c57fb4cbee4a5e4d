/*
 * initPresenter builds the presenter with this activity as both its Context and its view. initView
 * binds the two fields and the click handlers, and onClick sends raw input to the presenter or
 * opens the register screen. Checking, hashing and storing happen in the presenter, and this
 * screen only reacts to the register result.
 */
package com.lanlatro.epark.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginRegisterPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Login with phone and password. On success the user is stored and the screen ends with
 * RESULT_OK (AppFunctionUtil.isNotLogin starts it for a result). The register link opens the
 * flavour's register screen, whose result fills in the new phone.
 */
public class LoginActivity extends BasisActivity<LoginRegisterPresenter<IView, LoginModel>> implements View.OnClickListener {
    /**
     * Lets onActivityResult tell the register screen's answer apart from any other result.
     */
    private static final int REQ_REGISTER = 1;
    private EditText etPhone;
    private EditText etPwd;

    public static void to(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires NEW_TASK when an activity is started from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginRegisterPresenter<>(this, this, new LoginModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.login_title), this, null);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        // Prefills the field with the phone SettingPreferences holds, such as one saved by an
        // earlier successful login.
        etPhone.setText(SettingPreferences.getInstance().getUserPhone());
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tx_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Raw text is passed on, because the presenter rejects empty input, trims the
                // phone and hashes the password.
                mPresenter.login(etPhone.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tx_register:
                // Started for a result so the register screen can hand the new phone back under
                // REQ_REGISTER.
                startActivityForResult(new Intent(this, Subclass.getClass(RegisterActivity.class)), REQ_REGISTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the register screen with back gives RESULT_CANCELED and no data, so the typed
        // fields are left as they are.
        if (requestCode == REQ_REGISTER && resultCode == Activity.RESULT_OK && data != null) {
            etPhone.setText(data.getStringExtra(LoginRegisterPresenter.EXTRA_PHONE));
            // Clears any password typed earlier and moves focus to the password field, so the new
            // account's password is entered next.
            etPwd.setText("");
            etPwd.requestFocus();
        }
    }
}
