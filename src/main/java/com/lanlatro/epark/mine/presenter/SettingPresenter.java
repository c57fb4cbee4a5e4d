/*
 * Both public requests go through one private subscribe helper, which applies the scheduler and
 * forwards each successful ResAutoPay to the view.
 */
package com.lanlatro.epark.mine.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.mine.interfaces.SettingContract;
import com.lanlatro.epark.mine.model.SettingModel;
import com.lanlatro.epark.publics.base.BasePresenter;

import rx.Observable;

/**
 * Reads and changes the auto-pay state; both answers go to handleGetAutoData.
 */
public class SettingPresenter extends BasePresenter<SettingContract.IViewSub, SettingModel> {

    public SettingPresenter(Activity context, SettingContract.IViewSub iView, SettingModel model) {
        super(context, iView, model);
    }

    public void reqAutoPayInfo(boolean showProgress) {
        // The caller picks whether a progress display is shown for the read.
        subscribe(mModel.reqAutoPayInfo(), showProgress);
    }

    /**
     * @param autoPayStatus 1 on, 2 off
     */
    public void reqSetAutoPay(int autoPayStatus) {
        // A change shows progress in every case.
        subscribe(mModel.reqSetAutoPay(autoPayStatus), true);
    }

    /**
     * Adds each subscription to rxManage so it is held with the presenter's others. Failures are
     * left to BaseSubscriber, since only onUserSuccess is overridden.
     */
    private void subscribe(Observable<ResAutoPay> observable, boolean showProgress) {
        rxManage.add(observable
                .compose(RxUtils.getScheduler(showProgress, mView))
                .subscribe(new BaseSubscriber<ResAutoPay>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResAutoPay data) {
                        mView.handleGetAutoData(data);
                    }
                }));
    }
}
