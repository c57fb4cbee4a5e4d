package com.lanlatro.epark.login.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;

/**
 * Changes the login password (old and new).
 */
public class ModifyLoginPwdActivity extends BasisActivity<BasePresenter> {

    public static void to(Context context) {
        Intent intent = new Intent(context, ModifyLoginPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
    }
}
