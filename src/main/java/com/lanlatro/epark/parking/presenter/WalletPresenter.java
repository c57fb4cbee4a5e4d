/*
 * Drives the wallet screen: refund status lookup, entry into the refund flow, recharge limits with
 * the current balance, and an optional promotion share dialog after a recharge. Each request
 * passes false as the first argument of RxUtils.getScheduler and adds its subscription to
 * rxManage. reqLimitRecharge overwrites the public MAX_RECHARGE and MIN_RECHARGE bounds and saves
 * the balance. checkShareDialog reads a cached promotion list, reports the chosen entry to the
 * server, and then shows it.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cache.ecar.com.ecarcache.ACache;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.interfaces.WalletContract;
import com.lanlatro.epark.parking.model.WalletModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionMultiEntity;
import com.lanlatro.epark.refund.ui.activity.RefundActivity;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class WalletPresenter extends BasePresenter<WalletContract.IViewSub, WalletModel> {

    /**
     * Defaults of 5000 and 0 hold until reqLimitRecharge succeeds; a negative server value leaves
     * the matching bound unchanged.
     */
    public double MAX_RECHARGE = 5000;
    public double MIN_RECHARGE = 0;

    public WalletPresenter(Activity activity, WalletContract.IViewSub view, WalletModel model) {
        super(activity, view, model);
    }

    /**
     * 请求退款状态
     */
    public void showRefund() {
        Subscription sub = ((WalletModel) mModel)
                .addrefund()
                .compose(RxUtils.<ResRefundInfoBean>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResRefundInfoBean>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRefundInfoBean resRefundInfoBean) {
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showRefundState(resRefundInfoBean);
                    }

                    // Both failure paths show an empty message instead of the server text.
                    @Override
                    protected void onUserError(CommonException e) {
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showMsg("");
                    }

                    // super.onError is not called, so the base subscriber's own onError logic does
                    // not run for this request.
                    @Override
                    public void onError(Throwable e) {
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showMsg("");
                    }

                });
        rxManage.add(sub);
    }

    /**
     * 进入退款
     */
    public void verifyRefundStatus() {
        Subscription sub = ((WalletModel) mModel)
                .verifyrefundstatus()
                .compose(RxUtils.<ResBase>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        // A successful status check is what lets the user into the refund flow: it
                        // opens RefundActivity and records the "Me_wallet_refund" analytics event.
                        RefundActivity.to(WalletPresenter.this.mContext);
                        UMAnalyzer.onEvent(WalletPresenter.this.mContext, "Me_wallet_refund");
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showMsg(e.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showMsg(e.getMessage());
                    }

                });
        rxManage.add(sub);
    }

    /**
     * 请求充值额度限制
     */
    public void reqLimitRecharge() {
        Subscription sub = getPubModel()
                .reqLimitRecharge()
                .compose(RxUtils.<ResLimitRecharge>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResLimitRecharge>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResLimitRecharge resRecharge) {
                        // Example: SingleMaxPrice 2000 and SingleMinPrice -1 give MAX_RECHARGE
                        // 2000 while MIN_RECHARGE stays at its previous value, 0 by default.
                        if (resRecharge.SingleMaxPrice >= 0) {
                            MAX_RECHARGE = resRecharge.SingleMaxPrice;
                        }
                        if (resRecharge.SingleMinPrice >= 0) {
                            MIN_RECHARGE = resRecharge.SingleMinPrice;
                        }
                        if (!TextUtils.isEmpty(resRecharge.rchgdescription)) {
                            ((WalletContract.IViewSub) WalletPresenter.this.mView).showLimitTips(resRecharge.rchgdescription);
                        }
                        // The balance is formatted and saved to SettingPreferences before
                        // showUserBalance is called.
                        SettingPreferences.getInstance().setUserBalance(DataFormatUtil.doubleTo2pRTstr(resRecharge.balance));
                        ((WalletContract.IViewSub) WalletPresenter.this.mView).showUserBalance();
                    }
                });
        rxManage.add(sub);
    }

    public void checkShareDialog(final String rechargeid) {
        // A one-element array lets the Func1 and the subscriber share the chosen entry, because
        // locals captured by anonymous classes must be effectively final.
        final ResPromotionEntity[] result = new ResPromotionEntity[1];
        // The cached promotion object is read through an observable keyed by
        // "ACACHE_KEY_PROMOTION_ENTITY" and must be a ResPromotionMultiEntity, as the cast below
        // expects.
        Subscription sub =ACache.get(mContext)
                .getAsObject("ACACHE_KEY_PROMOTION_ENTITY")
                .compose(RxUtils.getScheduler(false, null))
                .flatMap(new Func1<Object, Observable<ResBase>>() {
                    @Override
                    public Observable<ResBase> call(Object obj) {
                        if (obj != null) {
                            ResPromotionMultiEntity res = (ResPromotionMultiEntity) obj;
                            // Only the recharge list is searched, and the first entry whose
                            // isDialogDisplay is true is chosen.
                            if (res.data != null && res.data.recharge != null && !res.data.recharge.isEmpty()) {
                                for (ResPromotionEntity info : res.data.recharge) {
                                    if (info.isDialogDisplay()) {
                                        result[0] = info;
                                        break;
                                    }
                                }

                                if (result[0] != null) {
                                    // The chosen entry's id is reported through reqActShow, and
                                    // that request's reply becomes what the subscriber receives.
                                    return  getPubModel().reqActShow(result[0].id).compose(RxUtils.<ResBase>getScheduler(false, mView));
                                }
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // The dialog appears after a successful report, and onError below shows it
                        // too, so a failed report does not hide it; business errors show nothing.
                        if (result[0] != null){
                            ((WalletContract.IViewSub) WalletPresenter.this.mView).showShareDialog(result[0], rechargeid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (result[0] != null){
                            ((WalletContract.IViewSub) WalletPresenter.this.mView).showShareDialog(result[0], rechargeid);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                    }
                });

        rxManage.add(sub);
    }
}
