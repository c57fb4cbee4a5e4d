package com.lanlatro.epark.arrears.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.arrears.interfaces.BackPayCouponContract;
import com.lanlatro.epark.arrears.model.BackPayCouponModel;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Finds the best coupon for an arrears payment and checks a coupon against the amount; a checked
 * coupon goes to the view with what the payment then costs.
 */
public class BackPayCouponPresenter extends BasePresenter<BackPayCouponContract.IViewSub, BackPayCouponModel> {

    public BackPayCouponPresenter(Activity context, BackPayCouponContract.IViewSub view, BackPayCouponModel model) {
        super(context, view, model);
    }

    /**
     * Asks for the best usable coupon for the amount and, when there is one, checks it.
     */
    public void reqUsableCoupon(final String shouldpay) {
        rxManage.add(mModel.reqUsableCoupon(shouldpay)
                .compose(RxUtils.<ResCouponEntity>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResCouponEntity>(mContext, null) {
                    @Override
                    protected void onUserSuccess(ResCouponEntity coupon) {
                        if (mView != null && !TextUtils.isEmpty(coupon.couponno))
                            reqCheckCouponBycouponno(shouldpay, coupon);
                    }

                    @Override
                    protected void onUserError(com.ecar.ecarnetwork.http.exception.CommonException ex) {
                        // No usable coupon: the screen keeps showing none.
                    }
                }));
    }

    /**
     * Checks the coupon against the amount; a refused coupon is reported with the server's text.
     */
    public void reqCheckCouponBycouponno(String shouldpay, final ResCouponEntity coupon) {
        rxManage.add(mModel.reqCheckCouponBycouponno(shouldpay, coupon.couponno)
                .compose(RxUtils.<BackPayCouponEntity>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BackPayCouponEntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BackPayCouponEntity entity) {
                        if (mView != null)
                            mView.onCouponResult(entity, coupon);
                    }
                }));
    }
}
