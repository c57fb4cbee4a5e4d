/*
 * Sends a coupon card activation request for the given string through the model and reports the
 * outcome to the view. The view gets the parsed ExchangeCoupon on success, or a bare failure
 * callback on any error.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;
import com.lanlatro.epark.trinity.home.interfaces.ActiveCouponCardContract;
import com.lanlatro.epark.trinity.home.model.ActiveCouponCardModel;

import rx.Subscription;

public class ActiveCouponCardPresenter extends BasePresenter<ActiveCouponCardContract.IViewSub, ActiveCouponCardModel> {

    public ActiveCouponCardPresenter(Activity mContext, ActiveCouponCardContract.IViewSub mView, ActiveCouponCardModel mModel) {
        super(mContext, mView, mModel);
    }

    public void activeCouponCard(String adr) {
        Subscription subscribe = mModel.activeCouponCard(adr).compose(RxUtils.getScheduler(true, mView)).subscribe(new BaseSubscriber<ExchangeCoupon>(mContext, mView) {
            @Override
            protected void onUserSuccess(ExchangeCoupon exchangeCoupon) {
                mView.ActiveCouponCardSuccess(exchangeCoupon);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base subscriber's own error handling happens
                // before the view's failure callback, which carries no error details.
                super.onError(e);
                mView.ActiveCouponCardFail();
            }
        });
        // Earlier activation requests are not cleared from rxManage first, so repeated calls each
        // deliver their own result.
        rxManage.add(subscribe);
    }
}
