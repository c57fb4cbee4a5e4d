/*
 * Defines the view callbacks for paying a parking-lot order. One receives the priced order from
 * PloPaymentModelYN, and the other receives the coupon list along with the id of the selected
 * coupon.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.mine.entity.ResCouponList;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.publics.interfaces.IView;

public class PloPaymentContractYN {
    public interface IViewSub extends IView {
        void onPriceResult(ParkPlotPayEntity info);
        void onCouponResult(ResCouponList data, int selectedId);
    }
}
