package com.lanlatro.epark.trinity.main.interfaces;

import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.interfaces.IView;

public interface MineContract {
    interface IViewSub extends IView {
        /**
         * The account has arrived.
         */
        void onHandleDataStart(UserModel userModel);

        /**
         * The account request has ended; null when it failed.
         */
        void onHandleDataComplete(UserModel userModel);
    }
}
