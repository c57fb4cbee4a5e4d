/*
 * Extends the shared pay presenter with order-placing calls for reverse recharge, parking tickets,
 * monthly cards, plot cards, batched arrears and single plot prepayment. Each public method first
 * checks its MultiPayInfo. It then asks the PaySubModel for a ResRechargeSubMoney observable, runs
 * it through RxUtils.getScheduler with the view, and hands a successful reply to an inherited
 * handler (handleCallPaySdk, handleEscroPay or handleEscroPay2) that carries the payment on. Every
 * subscription is added to rxManage. payResultForDialog sends certain request codes to activity
 * navigation and passes the remaining codes to the parent.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.content.Context;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;

import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.merchant.activity.MerchantBuySuccess;
import com.lanlatro.epark.merchant.activity.MerchantParkingTicketActivity;
import com.lanlatro.epark.merchant.activity.SendCouponActivity;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PaySubModel;

import rx.Subscription;

public class PaySubPresenter extends PayPresenter {

    /**
     * The model passed here must be a PaySubModel, because every request method casts mModel to
     * that type before calling it.
     */
    public PaySubPresenter(Activity context, PayContract.IViewSub view, PaySubModel model) {
        super(context, view, model);
    }

    /************************** 反向充值 *************************/
    public void reqBackChargeNum2(final ParamPayModel paramPayModel, String carNum) {
        // Without pay info the call returns silently, with no request and no message, because the
        // success handler later passes paramPayModel.multiPayInfo on to handleCallPaySdk.
        if (null == paramPayModel.multiPayInfo) {
            return;
        }
        // The request is made with the whole param model plus the plate, and the reply flows to
        // the SDK handler together with the same pay info.
        Subscription sub = ((PaySubModel) mModel)
                .reqChargeNum2(paramPayModel, carNum)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        handleCallPaySdk(paramPayModel.multiPayInfo, resRecharge);
                    }
                });
        // Adding the subscription to rxManage keeps it with the presenter's other subscriptions
        // instead of leaving it untracked.
        rxManage.add(sub);
    }

    /**
     * 购买停车券
     */
    public void payTicketOrder(final MultiPayInfo multiPayInfo, String goodId, String plateNum, String merchant_id, String code) {
        // A null multiPayInfo makes the call a no-op, since both callbacks below read its paytype.
        if (null == multiPayInfo) {
            return;
        }
        Subscription sub = ((PaySubModel) mModel)
                .payTicketOrder(multiPayInfo, goodId, plateNum, merchant_id, code)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        //余额支付直接返回结果
                        if ("1".equals(multiPayInfo.paytype)) {
                            // The flag is read from the hosting activity's starting intent and
                            // defaults to 3 when absent; it goes to payResult as the request code,
                            // so it decides which branch of payResultForDialog a dialog result
                            // would take.
                            int intExtra = PaySubPresenter.this.mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3);
                            payResult(intExtra, resRecharge.msg, true);
                        } else {
                            // Any paytype other than "1" needs a further SDK step, so the server
                            // reply is handed to handleCallPaySdk instead of reporting a result
                            // here.
                            handleCallPaySdk(multiPayInfo, resRecharge);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; only for balance
                        // payment (paytype "1") is a failed result also reported, with a fixed
                        // failure text.
                        super.onError(e);
                        //余额支付直接返回结果
                        if ("1".equals(multiPayInfo.paytype)) {
                            int intExtra = PaySubPresenter.this.mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3);
                            payResult(intExtra, "支付失败", false);
                        }
                    }
                });
        rxManage.add(sub);
    }

    /************************** 包月 *************************/
    public void payMonthCardOrder(CardInfo cardInfo, String serialKey, final MultiPayInfo multiPayInfo) {
        // Unlike the null checks above, this guard calls isUsable on the argument, so callers must
        // pass a non-null MultiPayInfo; an unusable one returns without sending a request.
        if (!multiPayInfo.isUsable()) {
            return;
        }
        Subscription sub = ((PaySubModel) mModel)
                .payMonthCardOrder(cardInfo, serialKey, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        // A successful order reply, together with the chosen pay info, continues
                        // in the inherited handleEscroPay.
                        handleEscroPay(multiPayInfo, resRecharge);
                    }

                    // Business errors from the server are shown as a plain message through the
                    // view's showMsg.
                    @Override
                    protected void onUserError(CommonException e) {
                        ((PayContract.IViewSub) PaySubPresenter.this.mView).showMsg(e.getMsg());
                    }
                });
        rxManage.add(sub);
    }

    /************************** 路内大包月 *************************/
    public void payPloCardOrder(PloCardInfo cardInfo, String serialKey, final MultiPayInfo multiPayInfo) {
        if (!multiPayInfo.isUsable()) {
            return;
        }
        Subscription sub = ((PaySubModel) mModel)
                .payPloCardOrder(cardInfo, serialKey, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        handleEscroPay(multiPayInfo, resRecharge);
                    }

                    @Override
                    protected void onUserError(CommonException e) {

                        // This expects the error to carry a response object: state 3 shows the
                        // server message in a modal message-only dialog, and any other state shows
                        // it as a plain message.
                        if (e.getResObj().state == 3) {
                            ((PayContract.IViewSub) PaySubPresenter.this.mView).showOnlyMsgDialog(e.getMsg(), "", null, false);
                        } else {
                            ((PayContract.IViewSub) PaySubPresenter.this.mView).showMsg(e.getMsg());
                        }

                    }
                });
        rxManage.add(sub);
    }

    /**
     * Example trace: code 260 sets RESULT_OK and finishes; 134 and 135 open CardActivity with
     * "flag_road" and "flag_park_lot"; 136 opens SendCouponActivity when
     * MerchantParkingTicketActivity.type is 1, else MerchantBuySuccess, both started from the view
     * cast to Context, so the view must be a Context. For 306 a success sets result 801 and
     * finishes, while a failure does nothing and the parent is not called.
     */
    @Override
    protected void payResultForDialog(int requestCode, String msg, boolean isSuccess) {

        if (260 == requestCode) {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else if (134 == requestCode) {
            CardActivity.to(mContext, "flag_road");
        } else if (135 == requestCode) {
            CardActivity.to(mContext, "flag_park_lot");
        } else if (136 == requestCode) {
            if (MerchantParkingTicketActivity.type == 1) {
                SendCouponActivity.to(((Context) mView));
            } else {
                MerchantBuySuccess.to(((Context) mView));
            }
        } else if (306 == requestCode) {
            if (isSuccess) {
                mContext.setResult(isSuccess ? 801 : 802);
                mContext.finish();
            }
        } else {
            // Codes not listed above fall through to the parent's handling unchanged.
            super.payResultForDialog(requestCode, msg, isSuccess);
        }
    }

    /************************** 欠费支付新接口，针对多个欠费单续费 *************************/
    public void payMonthCardOrderRenew(String batch, String platenum, final MultiPayInfo multiPayInfo) {
        // An unusable pay info stops the call before any request is sent; a null one throws here.
        if (!multiPayInfo.isUsable()) {
            return;
        }
        // The batch id and plate number go through the model's batch arrears request, and its
        // reply follows the same handleEscroPay path as card orders.
        Subscription sub = ((PaySubModel) mModel)
                .reqArrearsPayBatchByBalance(batch, platenum, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        handleEscroPay(multiPayInfo, resRecharge);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ((PayContract.IViewSub) PaySubPresenter.this.mView).showMsg(e.getMsg());
                    }
                });
        rxManage.add(sub);
    }

    /************************** 欠费支付新接口，针对多个欠费单续费-第三方支付方式 *************************/
    public void appArrearsPayBatchByThirdParty(String batch, String json, final MultiPayInfo multiPayInfo) {
        if (!multiPayInfo.isUsable()) {
            return;
        }
        // This is the third-party variant of the batch arrears call: it sends the batch id and a
        // caller-built json string instead of a plate.
        Subscription sub = ((PaySubModel) mModel)
                .appArrearsPayBatchByThirdParty(batch, json, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {
                        handleEscroPay(multiPayInfo, resRecharge);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ((PayContract.IViewSub) PaySubPresenter.this.mView).showMsg(e.getMsg());
                    }
                });
        rxManage.add(sub);
    }

    /************************** 新版点对点单次预缴收费 *************************/
    public void payPloOrderXz(String plotid, String carnum, String leaveTime, String paymoney,
                              String poppayway, ParkPlotPayEntity entity, String plotpaytoken, final MultiPayInfo multiPayInfo) {
        // Requires usable pay info, as in the other order calls; all eight arguments are passed to
        // the model unchanged.
        if (!multiPayInfo.isUsable()) {
            return;
        }
        Subscription sub = ((PaySubModel) mModel)
                .payPloOrderXz(plotid, carnum, leaveTime, paymoney, poppayway, entity, plotpaytoken, multiPayInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResRechargeSubMoney resRecharge) {

                        // A reply whose state is not 1 still arrives as a success; its message is
                        // shown, but handleEscroPay2 is called afterwards for every state.
                        if (resRecharge.state != 1) {
                            ((PayContract.IViewSub) PaySubPresenter.this.mView).showMsg(resRecharge.msg);
                        }
                        handleEscroPay2(multiPayInfo, resRecharge);
                    }
                });
        rxManage.add(sub);
    }
}
