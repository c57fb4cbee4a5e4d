package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The pay screen's view.
 */
public interface PayContract {

    interface IViewSub extends IView {
        /** The wallet balance in yuan. */
        void handleUserBalance(Double balance);
    }
}
