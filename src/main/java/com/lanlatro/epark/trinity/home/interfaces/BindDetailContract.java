/*
 * Defines the view callbacks for loading binding detail. Success receives a BindCarDetail, the
 * type BindDetailModel.getApplyDetail emits, and failure carries nothing.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;

public interface BindDetailContract {
    interface IViewSub extends IView {
        void onGetDetailSuccess(BindCarDetail bcd);
        void onBindFail();
    }
}
