/*
 * Extends the fast parking-lot view with one callback that receives both the order info and the
 * ResParkLotPayInfo emitted by FastParkLotSubModel.toContributePay.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.trinity.home.entity.ResParkLotPayInfo;

public class FastParkLotSubContract {
    public interface IViewSub extends FastParkLotContract.IViewSub{
        void getParkLotPayInfo(ParkingLotOrderInfo orderInfo, ResParkLotPayInfo resParkLotPayInfo);
    }
}
