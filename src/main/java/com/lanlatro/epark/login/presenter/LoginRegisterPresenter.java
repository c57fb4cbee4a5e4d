package com.lanlatro.epark.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.entity.LoginRegisterInfo;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

/**
 * Presenter of the login screens: logs in (the user is stored and the screen ends with
 * RESULT_OK for whoever asked for the login), changes the login password, and ends a
 * registration by going back to the login screen with the new phone ({@link #EXTRA_PHONE}).
 */
public class LoginRegisterPresenter<V extends IView, M extends LoginModel> extends BasePresenter<V, M> {
    /**
     * The registered phone, in the result of the register screen.
     */
    public static final String EXTRA_PHONE = "phone";

    public LoginRegisterPresenter(Activity context, V iView, M model) {
        super(context, iView, model);
    }

    public void login(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showMsg("请输入密码");
            return;
        }
        rxManage.add(mModel.reqLogin(StringsUtil.deleterTrim(phone), MathsUtil.getMD5Code(password))
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<LoginRegisterInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(LoginRegisterInfo info) {
                        SettingPreferences.getInstance().setUser(info.getU(), info.getUserPhoneNum(), info.getName());
                        SettingPreferences.getInstance().save("realname", info.getRealname());
                        SettingPreferences.getInstance().save("identitynum", info.getIdentitynum());
                        UMAnalyzer.onSignIn(info.getU());
                        mContext.setResult(Activity.RESULT_OK);
                        mContext.finish();
                    }
                }));
    }

    /**
     * Changes the signed-in user's password; the new one must pass {@link MathsUtil#regatRegax}.
     */
    public void modifyPwd(String oldPassword, String newPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            mView.showMsg("请输入原密码");
            return;
        }
        if (!MathsUtil.regatRegax(newPassword)) {
            mView.showMsg("密码至少包含字母、数字或符号中的两种字符");
            return;
        }
        rxManage.add(mModel.reqModifyPwd(MathsUtil.getMD5Code(oldPassword), MathsUtil.getMD5Code(newPassword))
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        mView.showMsg("密码修改成功");
                        mContext.finish();
                    }
                }));
    }

    /**
     * After a registration: back to the login screen, which fills in the registered phone.
     */
    protected void registerSuccess(LoginRegisterInfo info) {
        mView.showMsg("注册成功");
        mContext.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PHONE, info.getUserPhoneNum()));
        mContext.finish();
    }
}
