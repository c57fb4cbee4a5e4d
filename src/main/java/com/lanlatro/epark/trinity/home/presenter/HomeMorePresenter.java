/*
 * Asks the shared public model for the member's current parking lot orders and tells the view
 * whether a vehicle is parked, along with the order list. rxManage is cleared before each request,
 * and onBackpressureLatest keeps only the newest emission when the consumer falls behind.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;

import java.util.List;

import rx.Subscription;

public class HomeMorePresenter extends BasePresenter<FastParkLotContract.IViewSub, FastParkLotModel> {
    public HomeMorePresenter(Activity context, FastParkLotContract.IViewSub view, FastParkLotModel model) {
        super(context, view, model);
    }

    public void reqParking() {
        rxManage.clear();

        // getPubModel is used rather than mModel, so the FastParkLotModel passed to the
        // constructor is not involved in this request.
        Subscription subscribe = getPubModel().getMebPloParkingOrder()
                .onBackpressureLatest()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ParkingLotOrderInfoModel>(mContext, mView) {
                    // Empty override, so unified errors get no handling here and no message.
                    @Override
                    protected void onUnifiedError(CommonException e) {
                    }

                    @Override
                    protected void onUserSuccess(ParkingLotOrderInfoModel resParkLotPayInfo) {
                        List<ParkingLotOrderInfo> parkdata = resParkLotPayInfo.parkdata;
                        // isParking needs both the server flag and a non-empty list. For example,
                        // a parked flag with an empty parkdata still reports false; parkdata may
                        // also reach the view as null.
                        boolean isParking = resParkLotPayInfo.isParking() && parkdata != null && !parkdata.isEmpty();
                        mView.onParking(parkdata, isParking);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the view shows a fixed message instead of
                        // the error's own text.
                        super.onError(e);
                        mView.showMsg("\u9501\u8f66\u529f\u80fd\u4ec5\u4f9b\u505c\u8f66\u573a\u5728\u505c\u8f66\u8f86\u4f7f\u7528");
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // Server-side failures show the message carried by the exception.
                        mView.showMsg(e.getMsg());
                    }
                });
        rxManage.add(subscribe);
    }
}
