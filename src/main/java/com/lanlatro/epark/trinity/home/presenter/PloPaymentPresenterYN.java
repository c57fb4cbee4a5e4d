/*
 * Handles payment of a parking order. It asks the model for the amount still due, given the chosen
 * tickets and coupons, and reports that amount to the view. When the user pays, it packs the
 * priced entity into a Bundle and opens PaySubActivity. toPay relies on the entity returned by
 * getNopayOrderById4Road, so the price request has to complete first.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.exception.InvalidException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.parking.presenter.PaySubPresenter;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.PloPaymentContractYN;
import com.lanlatro.epark.trinity.home.model.PloPaymentModelYN;

import java.math.BigDecimal;

import rx.Subscription;

public class PloPaymentPresenterYN extends BasePresenter<PloPaymentContractYN.IViewSub, PloPaymentModelYN> {
    private PaySubPresenter mPaySubPresenter;

    public PloPaymentPresenterYN(Activity mContext, PloPaymentContractYN.IViewSub mView, PloPaymentModelYN model) {
        super(mContext, mView, model);
    }

    public void setPayPresenter(PaySubPresenter mPaySubPresenter) {
        this.mPaySubPresenter = mPaySubPresenter;
    }

    public void getNopayOrderById4Road(String carno, String ticketIds, String couponIds) {
        rxManage.clear();
        Subscription subs = mModel.getNopayOrderById4Road(carno, ticketIds, couponIds).compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ParkPlotPayEntity>(null, null) {
                    @Override
                    protected void onUserSuccess(@NonNull ParkPlotPayEntity response) {
                        mView.onPriceResult(response);
                    }

                    @Override
                    protected void onCheckNgisFailed(Context context, InvalidException e) {
                        super.onCheckNgisFailed(context, e);
                        ParkPlotPayEntity entity = (ParkPlotPayEntity) e.getResObj();
                        if (entity.state != 1) {
                            mView.showMsg(entity.msg);
                        }
                        mView.onPriceResult(entity);
                    }

                    @Override
                    protected void onUnifiedError(CommonException e) {
                        // Other failures show only the exception message and do not call
                        // onPriceResult, so the view keeps whatever price it had.
                        mView.showMsg(e.getMessage());
                    }
                });
        rxManage.add(subs);
    }

    public void toPay(ParkingLotOrderInfo info, String price, ParkPlotPayEntity mPlotEntity) {
        // compareTo ignores scale, so "0.00" equals zero and no payment starts; price must parse
        // as a decimal or the BigDecimal constructor throws NumberFormatException.
        int compare = new BigDecimal(price).compareTo(new BigDecimal("0"));
        if (compare == 0 || compare < 0)
            return;
        if (mPlotEntity == null) {
            mView.showMsg("订单实付金额接口异常");
            return;
        }

        Bundle bundle = new Bundle();
        // The whole entity goes under "data", and its ticket and coupon codes are also copied as
        // plain strings under "ticketlist" and "couponlist".
        bundle.putSerializable("data", mPlotEntity);
        bundle.putString("ticketlist", mPlotEntity.ticketCode);
        bundle.putString("couponlist", mPlotEntity.couponCode);
        // The payment title falls back to "停车缴费" when the lot name is null.
        PaySubActivity.to(mContext, 306, price
                , info.ploname != null ? info.ploname : "停车缴费", false, bundle);
    }
}
