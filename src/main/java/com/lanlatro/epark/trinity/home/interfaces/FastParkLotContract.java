package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

/**
 * View callbacks of the parking-lot orders screen.
 */
public class FastParkLotContract {
    public interface IViewSub extends IView {
        /** The member's ongoing lot orders; parking is false when none is listed. */
        void onParking(List<ParkingLotOrderInfo> list, boolean parking);

        void onNoneSize(boolean none, boolean showPager);

        void getParkingLotList(List<NearInfo> datas, boolean isNone);

        void onSearchCompleted(boolean success);

        /** The auto-pay state after a switch; a view without the switch ignores it. */
        default void handleGetAutoData(ResAutoPay data) {
        }

        /** Whether the balance covers the orders; a view without the hint ignores it. */
        default void showBalanceEnough(boolean enough) {
        }

        /** An order's lock after a switch; a view without the switch ignores it. */
        default void setLock(int position, String lockno) {
        }
    }
}
