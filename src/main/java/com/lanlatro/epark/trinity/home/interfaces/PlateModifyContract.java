/*
 * Defines the view callbacks for correcting a plate number on an order. They are a result with a
 * message, a timeout with a message, and the list of bound plates as BindCarInfo.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface PlateModifyContract {
    interface IViewSub extends IView {
        void onPlateModifyResult(boolean result,String message);
        void onPlateModifyTimeout(String message);
        void onBindPlateData(List<BindCarInfo>datas);
    }
}
