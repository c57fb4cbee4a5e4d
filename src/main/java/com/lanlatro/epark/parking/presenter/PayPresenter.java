package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.wxapi.WechatPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import rx.Subscription;

/**
 * Pays parking orders and arrears: from the balance the server settles at once; for a third-party
 * channel the server answers with the parameters handed to that channel's SDK, and the result comes
 * back from it.
 */
public class PayPresenter extends BasePresenter<PayContract.IViewSub, PayModel> {

    public PayPresenter(Activity context, PayContract.IViewSub view, PayModel model) {
        super(context, view, model);
    }

    /** Loads the wallet balance into the view. */
    public void reqUserBalance() {
        Subscription sub = getPubModel().reqUserBalance()
                .compose(RxUtils.<UserModel>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<UserModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(UserModel user) {
                        mView.handleUserBalance(Double.valueOf(user.balance));
                    }
                });
        rxManage.add(sub);
    }

    /** Pays a finished parking order. */
    public void payOrderUnderway(String orderId, String comid, String orders, String issubstitute, String ordermebid,
                                 String exmebid, String memexpirationdate, String memcode, String orderNo, String applyPrice,
                                 final MultiPayInfo multiPayInfo) {
        Subscription sub = mModel.payOrderUnderway(orderId, comid, orders, issubstitute, ordermebid, exmebid,
                memexpirationdate, memcode, orderNo, applyPrice, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney res) {
                        handleEscroPay(multiPayInfo, res);
                    }
                });
        rxManage.add(sub);
    }

    /** Asks the server for the third-party payment of the amount (and arrears order) in param. */
    public void reqChargeNum(final ParamPayModel param) {
        Subscription sub = mModel.reqChargeNum(param, mModel.RECHARGE_TYPE_BACK)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney res) {
                        handleCallPaySdk(param.multiPayInfo, res);
                    }
                });
        rxManage.add(sub);
    }

    /** Pays an arrears order (param.arrearid) from the balance. */
    public void reqArrearsOwn(ParamPayModel param) {
        Subscription sub = mModel.reqArrearsPay(param)
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        payResult(getFrom(), res.msg, true);
                    }
                });
        rxManage.add(sub);
    }

    /** Starts the SDK of the chosen third-party channel with the server's parameters. */
    protected void handleCallPaySdk(MultiPayInfo multiPayInfo, ResRechargeSubMoney res) {
        if ("4".equals(multiPayInfo.paytype) && res.prepayid != null) {
            PayReq request = new PayReq();
            request.appId = res.appid;
            request.partnerId = res.partnerid;
            request.nonceStr = res.noncestr;
            request.prepayId = res.prepayid;
            request.packageValue = "Sign=WXPay";
            request.sign = res.wx_sign;
            request.timeStamp = res.timestamp;
            if (!new WechatPayHelper(mContext).sendPayReq(request))
                mView.showMsg("请先安装微信");
        } else {
            mView.showMsg("当前版本暂不支持此支付方式，请重新尝试或检查版本");
        }
    }

    /** A balance payment is done when the server answers; any other goes on to its SDK. */
    protected void handleEscroPay(MultiPayInfo multiPayInfo, ResRechargeSubMoney res) {
        if (multiPayInfo.isBalance()) {
            payResult(getFrom(), res.msg, true);
        } else {
            handleCallPaySdk(multiPayInfo, res);
        }
    }

    /** As handleEscroPay, for answers that may carry a failed state. */
    protected void handleEscroPay2(MultiPayInfo multiPayInfo, ResRechargeSubMoney res) {
        if (res.state == 1) {
            handleEscroPay(multiPayInfo, res);
        }
    }

    /** Shows the result; closing the message goes on to {@link #payResultForDialog}. */
    public void payResult(final int requestCode, final String msg, final boolean isSuccess) {
        mView.showOnlyMsgDialog(msg, "", new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                if (mContext != null)
                    payResultForDialog(requestCode, msg, isSuccess);
            }
        }, false);
    }

    /** After a success the screen returns RESULT_OK to its caller. */
    protected void payResultForDialog(int requestCode, String msg, boolean isSuccess) {
        if (isSuccess) {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }
    }

    private int getFrom() {
        return mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3);
    }
}
