/*
 * Drives phone registration in a chain: check that the number may register, request an SMS code,
 * verify the entered code, then register with the MD5 hash of the password and hand the result to
 * registerSuccess. Each step starts the next from its success callback. The code id returned by
 * the SMS request is stored and reused by verification, so without bypass checkPhoneExist must
 * succeed before checkMsgCode can proceed. The optional msgTimer gets true when a code is sent and
 * false when that request fails. Every subscription is added to rxManage.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.entity.CheckPhoneEntity;
import com.lanlatro.epark.http.entity.LoginRegisterInfo;
import com.lanlatro.epark.http.mode.GetSecurityCodeModel;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import rx.Observable;
import rx.Subscription;

public class RegisterPresenter extends LoginRegisterPresenter<RegiseterContract.IViewSub, RegisterModel> {
    /**
     * Id of the last sent SMS code; null until reqMsgCode succeeds, and while empty checkMsgCode
     * stops unless bypass is set.
     */
    private String code;
    /**
     * Optional; every use checks for null first.
     */
    private MsgTimerPresenter msgTimer;
    /**
     * Both set by checkMsgCode and read later by reqRegister, so registration uses the values from
     * the last verification attempt.
     */
    private String phoneNum;
    private String userPwd;

    public RegisterPresenter(Activity context, RegiseterContract.IViewSub iViewSub, RegisterModel registerModel) {
        super(context, iViewSub, registerModel);
    }

    public void addMsgTimer(MsgTimerPresenter msgTimer) {
        this.msgTimer = msgTimer;
    }

    public void checkPhoneExist(final String phone) {
        Subscription subscription = getPubModel().reqPhoneExist(phone).compose(RxUtils.getScheduler(true, this.mView)).subscribe(new BaseSubscriber<CheckPhoneEntity>(this.mContext, this.mView) {
            protected void onUserSuccess(CheckPhoneEntity checkPhoneEntity) {
                // Statuses 0, 1 and 3 go on to the code request; any other status shows the server
                // message and ends the chain.
                if (checkPhoneEntity.getRegstatus() == 0 || checkPhoneEntity.getRegstatus() == 1 || checkPhoneEntity.getRegstatus() == 3) {
                    RegisterPresenter.this.reqMsgCode(phone);
                } else {
                    ((RegiseterContract.IViewSub) RegisterPresenter.this.mView).showMsg(checkPhoneEntity.msg);
                }
            }
        });
        this.rxManage.add(subscription);
    }

    private void reqMsgCode(String phone) {
        Subscription subscription = getPubModel().reqMsgCode(phone, "1").compose(RxUtils.getScheduler(true, this.mView)).subscribe(new BaseSubscriber<GetSecurityCodeModel>(this.mContext, this.mView) {
            protected void onUserSuccess(GetSecurityCodeModel getSecurityCodeModel) {
                if (RegisterPresenter.this.msgTimer != null) {
                    RegisterPresenter.this.msgTimer.setTimeTaskState(true);
                }
                // Replaces any earlier id, so only the most recently sent code can be verified.
                RegisterPresenter.this.code = getSecurityCodeModel.getSecuritycodeid();
                ((RegiseterContract.IViewSub) RegisterPresenter.this.mView).showMsg("系统成功将验证码发送到输入的手机号上,请注意查收");
            }

            protected void onUserError(CommonException e) {
                super.onUserError(e);
                // Both error paths pass false so the timer state undoes the true set on success.
                if (RegisterPresenter.this.msgTimer != null) {
                    RegisterPresenter.this.msgTimer.setTimeTaskState(false);
                }
            }

            protected void onUnifiedError(CommonException e) {
                super.onUnifiedError(e);
                if (RegisterPresenter.this.msgTimer != null) {
                    RegisterPresenter.this.msgTimer.setTimeTaskState(false);
                }
            }
        });
        this.rxManage.add(subscription);
    }

    public void checkMsgCode(String phone, String password, String msgCode) {
        checkMsgCode(phone, password, msgCode, false);
    }

    /**
     * Only the public overload calls this, always with bypass false. With bypass true, a missing
     * code id is allowed and a rejected code still leads to registration.
     */
    private void checkMsgCode(String phone, String password, String msgCode, final boolean bypass) {
        this.userPwd = password;
        // The trimmed number is what reqRegister later sends; the checks and the verification
        // request below use phone as passed in.
        this.phoneNum = StringsUtil.deleterTrim(phone);
        // Checks run in order and only the first failure is shown: an empty phone and an empty
        // code show just the phone prompt.
        if (TextUtils.isEmpty(phone)) {
            this.mView.showMsg("请输入手机号码");
        } else if (TextUtils.isEmpty(this.code) && !bypass) {
            this.mView.showMsg("请先获取验证码");
        } else if (TextUtils.isEmpty(msgCode)) {
            this.mView.showMsg("请输入验证码");
        } else if (!MathsUtil.regatRegax(password)) {
            this.mView.showMsg("密码至少包含字母、数字或符号中的两种字符");
        } else {
            // Sends the stored code id with the entered code; only a successful verification
            // continues to registration.
            Subscription subscription = getPubModel().checkMsgCode("1", phone, this.code, msgCode).compose(RxUtils.getScheduler(true, this.mView)).subscribe(new BaseSubscriber<ResBase>(this.mContext, this.mView) {
                protected void onUserSuccess(ResBase resBase) {
                    RegisterPresenter.this.reqRegister();
                }

                protected void onUserError(CommonException e) {
                    if (bypass) {
                        RegisterPresenter.this.reqRegister();
                    } else {
                        super.onUserError(e);
                    }
                }
            });
            this.rxManage.add(subscription);
        }
    }

    /**
     * Protected so a subclass can supply a different registration observable while keeping the
     * rest of the chain.
     */
    protected Observable<LoginRegisterInfo> reqRegisterModel(String mPhoneNum, String pwd) {
        return ((RegisterModel) this.mModel).reqRegister(mPhoneNum, pwd);
    }

    private void reqRegister() {
        // The password is hashed here, right before sending; userPwd comes from checkMsgCode,
        // which must have run first.
        Subscription subscription = reqRegisterModel(this.phoneNum, MathsUtil.getMD5Code(this.userPwd)).compose(RxUtils.getScheduler(true, this.mView)).subscribe(new BaseSubscriber<LoginRegisterInfo>(this.mContext, this.mView) {
            protected void onUserSuccess(LoginRegisterInfo loginInfo) {
                UMAnalyzer.onEvent(RegisterPresenter.this.mContext, "Register_success");
                String userPhoneNum = loginInfo.getUserPhoneNum();
                // Falls back to the number the user entered when the server returns no phone
                // number, so registerSuccess always gets one.
                if (userPhoneNum == null || userPhoneNum.isEmpty()) {
                    loginInfo.setUserPhoneNum(RegisterPresenter.this.phoneNum);
                }
                RegisterPresenter.this.registerSuccess(loginInfo);
            }

            // Both error paths keep the base handling and then log the same failure event.
            protected void onUserError(CommonException e) {
                super.onUserError(e);
                UMAnalyzer.onEvent(RegisterPresenter.this.mContext, "Register_fail");
            }

            protected void onUnifiedError(CommonException e) {
                super.onUnifiedError(e);
                UMAnalyzer.onEvent(RegisterPresenter.this.mContext, "Register_fail");
            }
        });
        this.rxManage.add(subscription);
    }
}
