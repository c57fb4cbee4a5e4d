package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.publics.interfaces.IView;

public interface SettingContract {
    interface IViewSub extends IView {
        /**
         * The auto-pay state from the server (after a read or a change).
         */
        void handleGetAutoData(ResAutoPay data);
    }
}
