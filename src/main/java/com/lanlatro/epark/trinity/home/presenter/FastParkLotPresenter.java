/*
 * Requests the member's lot orders and hands them, with the lot arrears, to the view and to its
 * activity. It also searches the lots near the last stored location by name, and sends an order's
 * lock or the account's auto-pay switch. Each switch request reloads the orders quietly
 * afterwards, whether it succeeds or ends in a user error, so the pager's switches follow what the
 * server holds. The search reports its end through onSearchCompleted on success and on both error
 * paths, and the activity uses that to hide its progress bar.
 */
package com.lanlatro.epark.trinity.home.presenter;

import com.baidu.mapapi.model.LatLng;
import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.mine.model.SettingModel;
import com.lanlatro.epark.near.model.BerthSearchModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the member's lot orders, finds lots by name, and switches an order's lock and the auto-pay; after each switch
 * the orders are loaded again, so the screen shows the server's state.
 */
public class FastParkLotPresenter extends BasePresenter<FastParkLotContract.IViewSub, FastParkLotModel> {
    /**
     * The same object as the view, kept with its activity type so reqParking can call onArrears on
     * it.
     */
    private FastParkLotActivity mActivity;

    public FastParkLotPresenter(FastParkLotActivity context, FastParkLotContract.IViewSub view, FastParkLotModel model) {
        super(context, view, model);
        mActivity = context;
    }

    /**
     * showLoading is true from onResume and from the location button, and false for the reloads
     * after a switch.
     */
    public void reqParking(boolean showLoading) {
        rxManage.add(getPubModel().getMebPloParkingOrder()
                .compose(RxUtils.getScheduler(showLoading, mView))
                .subscribe(new BaseSubscriber<ParkingLotOrderInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ParkingLotOrderInfoModel data) {
                        // The orders count as ongoing only when the server says so and parkdata
                        // holds at least one order. The arrears go to the activity on every
                        // answer, so the bar is refreshed even when no order runs.
                        mView.onParking(data.parkdata, data.isParking() && data.parkdata != null && !data.parkdata.isEmpty());
                        mActivity.onArrears(data.arrearsmoney, data.orderids, data.arrearids);
                    }
                }));
    }

    /**
     * The parking lots around the member whose name holds the keyword.
     */
    public void searchParkLot(final String keyword) {
        // Uses the last stored location. The keyword match is case-sensitive, and an empty keyword
        // matches every named lot.
        LatLng loc = NearInfo.getLocationData();
        rxManage.add(new BerthSearchModel().reqNearParks(loc.latitude, loc.longitude)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResBaseList<NearInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<NearInfo> data) {
                        List<NearInfo> lots = new ArrayList<>();
                        // When the answer has no list, the loop runs over the still-empty result,
                        // so the view gets an empty list with isNone true.
                        for (NearInfo park : data.data == null ? lots : data.data) {
                            // Only lots for which isParkType holds and that have a name are kept.
                            if (park.isParkType() && park.getName() != null && park.getName().contains(keyword))
                                lots.add(park);
                        }
                        mView.getParkingLotList(lots, lots.isEmpty());
                        // On success the search reports true; the two error paths below report
                        // false, so the progress bar stops in each of these cases.
                        mView.onSearchCompleted(true);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        mView.onSearchCompleted(false);
                    }

                    @Override
                    protected void onUnifiedError(CommonException e) {
                        super.onUnifiedError(e);
                        mView.onSearchCompleted(false);
                    }
                }));
    }

    public void lockOrder(String orderId, boolean lock) {
        rxManage.add(mModel.lockPloOrder(orderId, lock)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase data) {
                        // Reloads without a loading dialog, so the lock switch shows the server's
                        // state.
                        reqParking(false);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        // A rejected lock still reloads, so the switch goes back to what the
                        // server holds.
                        reqParking(false);
                    }
                }));
    }

    /**
     * @param on auto-pay on (1) or off (2), stored as the settings screen stores it
     */
    public void setAutoPay(boolean on) {
        // Sends 1 to turn it on and 2 to turn it off.
        rxManage.add(new SettingModel().reqSetAutoPay(on ? 1 : 2)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResAutoPay>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResAutoPay data) {
                        // The value the server returns is stored locally, not the requested one,
                        // before the orders reload.
                        ConfigInfo.setAutoPay(mContext, data.isautopay);
                        reqParking(false);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        reqParking(false);
                    }
                }));
    }
}
