package com.lanlatro.epark.trinity.main.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;
import com.lanlatro.epark.trinity.home.model.ParkingModel;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.model.HomeModel;
import com.lanlatro.epark.util.AppFunctionUtil;

/**
 * Requests the home base info, the user's plates and ongoing road orders, and keeps the base info
 * and whether a car is parked at the road side for the other screens.
 */
public class HomePresenter extends BasePresenter<HomeContract.IViewSub, HomeModel> {
    private static BaseInfoModel baseInfo;
    private static boolean roadParking;

    public HomePresenter(Activity context, HomeContract.IViewSub iView, HomeModel model) {
        super(context, iView, model);
    }

    /**
     * The last base info, null before it arrived.
     */
    public static BaseInfoModel getBaseInfo() {
        return baseInfo;
    }

    /**
     * True once the service answered the base info, which the home's parts rely on.
     */
    public static boolean isTrinityEnable() {
        return baseInfo != null;
    }

    /**
     * True when the last look found an ongoing road-side order of the user.
     */
    public static boolean hasRoadParking() {
        return roadParking;
    }

    public void reqBindCarList() {
        rxManage.add(new BindPlatesModelSub().getBindCarList()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel r) {
                        mView.onBindPlates(r.getData());
                    }
                }));
    }

    /**
     * Looks for the user's ongoing road-side orders; signed out there are none.
     */
    public void reqRoadParking() {
        reqRoadParking(false);
    }

    /**
     * Looks again for ongoing road-side orders, then opens them, or says there is none.
     */
    public void reqSwitchContribute() {
        reqRoadParking(true);
    }

    private void reqRoadParking(final boolean open) {
        if (TextUtils.isEmpty(SettingPreferences.getInstance().getU())) {
            roadParking = false;
            return;
        }
        rxManage.add(new ParkingModel().reqParking()
                .compose(RxUtils.getScheduler(open, mView))
                .subscribe(new BaseSubscriber<ResBaseList<ParkingOrderInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<ParkingOrderInfo> r) {
                        roadParking = r.data != null && !r.data.isEmpty();
                        if (!open)
                            return;
                        if (roadParking)
                            AppFunctionUtil.toParking(mContext);
                        else
                            mView.showMsg("暂无在停车辆");
                    }
                }));
    }

    public void reqBaseInfo() {
        rxManage.add(mModel.reqBaseInfo()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<BaseInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BaseInfoModel r) {
                        baseInfo = r;
                        mView.onHandleDataComplete(r, true);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        mView.onHandleDataComplete(null, false);
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        mView.onHandleDataComplete(null, false);
                    }
                }));
    }
}
