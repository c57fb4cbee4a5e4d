/*
 * Screen for changing the login password. initView binds the two text fields and sets a commit
 * listener that sends both raw texts to the presenter's modifyPwd. The presenter gets this
 * activity as both its context and its view, together with a new LoginModel.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginRegisterPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Changes the login password (old and new); the screen ends once the server has taken it.
 */
public class ModifyLoginPwdActivity extends BasisActivity<LoginRegisterPresenter<IView, LoginModel>> {
    /**
     * Read only when commit is tapped, so it always holds whatever the user has typed by then.
     */
    private EditText etOldPwd;
    private EditText etNewPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initPresenter() {
        // The same activity is passed as both the Activity context and the IView that receives
        // results.
        mPresenter = new LoginRegisterPresenter<>(this, this, new LoginModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // No click listener is passed for the title layout here.
        AppUiUtil.initTitleLayout(getString(R.string.modify_pwd_title), this, null);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are not trimmed or checked here, so empty fields reach modifyPwd as
                // empty strings.
                mPresenter.modifyPwd(etOldPwd.getText().toString(), etNewPwd.getText().toString());
            }
        });
    }
}
