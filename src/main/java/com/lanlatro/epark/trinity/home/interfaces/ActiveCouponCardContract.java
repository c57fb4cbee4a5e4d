/*
 * Defines the view callbacks for exchanging a coupon code. Success receives an ExchangeCoupon, the
 * type ActiveCouponCardModel emits, and failure carries no data.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;

public interface ActiveCouponCardContract {
    interface IViewSub extends IView {
        void ActiveCouponCardSuccess(ExchangeCoupon entity);
        void  ActiveCouponCardFail();
    }

}
