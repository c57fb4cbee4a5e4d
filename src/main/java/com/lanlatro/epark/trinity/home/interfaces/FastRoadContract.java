/*
 * Callbacks between the road-parking presenter and its screen. The presenter pushes the berth's
 * allowed time, apply time, energy hint, plates, pay and car types, discount, invoice text and
 * account. It reads back the chosen plate and car type through the only two methods that return a
 * value.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

/**
 * Road parking at a berth: the berth's state, the plates, the price.
 */
public interface FastRoadContract {
    interface IViewSub extends IView {
        void setTipsAllowTime(String tipsAllowTime);

        void showApplyTime(String applyTime, boolean isOverData);

        void showEnergyTips(String hint);

        void setCommitBg(boolean isCanCommit);

        /**
         * The presenter reads this back, so the view must keep the current selection.
         */
        BindCarInfo getSelectedCarPlate();

        String getSelectedCarType();

        void setPayMode(List<ResPark.SelectTypeInfo> payTypeList, List<ResPark.SelectTypeInfo> carTypeList);

        void setInvContent(String invContent);

        void showDiscount(boolean isDiscount, String activityId, String activityName, String txtPriceFromByUser, String txtPriceToByUser, boolean isCanUseRedPacket);

        void showPayAccount(String payInfo);

        void onBindPlates(List<BindCarInfo> list, boolean statuesNormal);
    }
}
