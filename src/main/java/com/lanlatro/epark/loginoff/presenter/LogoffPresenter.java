/*
 * Runs account logoff as two network calls. reqCode asks the shared public model for an SMS code
 * of the logoff type and keeps the returned code id. reqLogoff sends that id with the typed code
 * and reason through LogoffModel. The kept id is their shared state, so a code request must
 * succeed before a logoff can be sent. Both subscriptions go into rxManage and report back through
 * the view.
 */
package com.lanlatro.epark.loginoff.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.GetSecurityCodeModel;
import com.lanlatro.epark.loginoff.interfaces.LogoffContract;
import com.lanlatro.epark.loginoff.model.LogoffModel;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Account logoff: sends the SMS code (type {@link #CODE_TYPE}) and applies with it.
 */
public class LogoffPresenter extends BasePresenter<LogoffContract.IViewSub, LogoffModel> {
    /**
     * The SMS code type of a logoff.
     */
    public static final String CODE_TYPE = "4";
    /**
     * Null until the first successful reqCode; each later successful request replaces it with the
     * newest id.
     */
    private String codeId;

    public LogoffPresenter(Activity context, LogoffContract.IViewSub iView, LogoffModel model) {
        super(context, iView, model);
    }

    public void reqCode(String phone) {
        // The code is requested through getPubModel rather than mModel, with CODE_TYPE marking it
        // as a logoff code.
        rxManage.add(getPubModel().reqMsgCode(phone, CODE_TYPE)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<GetSecurityCodeModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(GetSecurityCodeModel res) {
                        codeId = res.getSecuritycodeid();
                        mView.onCodeSent();
                    }
                }));
    }

    public void reqLogoff(String code, String reason) {
        // Without a code id there is nothing the server could match the code against, so the
        // request is not sent.
        if (codeId == null) {
            mView.showMsg("请先获取验证码");
            return;
        }
        rxManage.add(mModel.reqLogoff(codeId, code, reason)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // The server's msg is handed on unchanged, and the result screen displays
                        // it.
                        mView.onLogoffSuccess(res.msg);
                    }
                }));
    }
}
