/*
 * Fetches the user's bound cars and submits an order change, passing each response to the view
 * through the PlateModifyContract callbacks. Both requests clear rxManage before adding their own
 * subscription, so it holds only the latest request started from this presenter.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.trinity.home.interfaces.PlateModifyContract;
import com.lanlatro.epark.trinity.home.model.PlateModifyModel;

import rx.Subscription;

public class PlateModifyPresenter extends BasePresenter<PlateModifyContract.IViewSub, PlateModifyModel> {

    public PlateModifyPresenter(Activity mContext, PlateModifyContract.IViewSub mView, PlateModifyModel model) {
        super(mContext, mView, model);
    }

    public void reqBindCarList() {
        rxManage.clear();
        // Success hands only model.getData() to onBindPlateData; errors are left to
        // BaseSubscriber's default handling.
        Subscription subs = getPubModel().reqBindCarList().compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(@NonNull BindCarModel model) {
                        mView.onBindPlateData(model.getData());
                    }
                });
        rxManage.add(subs);
    }


    public void reqModifyBerth(String orderId, String berthCode, String odd) {
        rxManage.clear();
        // orderId, berthCode and odd go unchanged to the model's reqModifyPlate; on success the
        // server message is reported with true.
        Subscription subs = mModel.reqModifyPlate(orderId, berthCode, odd)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {

                    @Override
                    protected void onUserSuccess(@NonNull ResBase model) {
                        mView.onPlateModifyResult(true, model.msg);
                    }

                    @Override
                    protected void onUserError(CommonException error) {
                        // A server state of 3 goes to the separate timeout callback; any other
                        // error state reports false with the server's message.
                        if (error.getResObj().state == 3) {
                            mView.onPlateModifyTimeout(error.getResObj().msg);
                        } else {
                            mView.onPlateModifyResult(false, error.getResObj().msg);
                        }
                    }
                });
        rxManage.add(subs);
    }
}
