package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

/**
 * The ongoing road-side orders of the member.
 */
public interface ParkingContract {
    interface IViewSub extends IView {
        /**
         * @param wifi false when the member has no ongoing order left (the order ended)
         */
        void onParking(List<ParkingOrderInfo> list, boolean wifi);
    }
}
