package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.trinity.home.interfaces.ParkingContract;
import com.lanlatro.epark.trinity.home.model.ParkingModel;

/**
 * Loads the member's ongoing road-side orders; an empty answer tells the view the order ended.
 */
public class ParkingPresenter extends BasePresenter<ParkingContract.IViewSub, ParkingModel> {

    public ParkingPresenter(Activity context, ParkingContract.IViewSub view, ParkingModel model) {
        super(context, view, model);
    }

    /**
     * @param isInit shows the loading dialog (the first load and on resume)
     */
    public void reqParking(boolean isInit) {
        rxManage.add(mModel.reqParking()
                .compose(RxUtils.<ResBaseList<ParkingOrderInfo>>getScheduler(isInit, mView))
                .subscribe(new BaseSubscriber<ResBaseList<ParkingOrderInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<ParkingOrderInfo> res) {
                        mView.onParking(res.data, res.data != null && !res.data.isEmpty());
                    }
                }));
    }
}
