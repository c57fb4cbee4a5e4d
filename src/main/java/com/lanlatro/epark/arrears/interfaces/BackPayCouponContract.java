package com.lanlatro.epark.arrears.interfaces;

import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Coupons for an arrears payment: the view is told what the payment costs with a checked coupon.
 */
public interface BackPayCouponContract {

    interface IViewSub extends IView {
        void onCouponResult(BackPayCouponEntity entity, ResCouponEntity couponEntity);
    }
}
