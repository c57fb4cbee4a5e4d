package com.lanlatro.epark.trinity.main.interfaces;

import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface HomeContract {
    interface IViewSub extends IView {
        /**
         * The base info request has ended; model is null when it failed.
         */
        void onHandleDataComplete(BaseInfoModel model, boolean isSucceed);

        /**
         * The signed-in user's plates.
         */
        void onBindPlates(List<BindCarInfo> plates);
    }
}
