/*
 * Sends a berth change request for an order (plate code, berth position and order id) and reports
 * the result to the view as a success flag plus the server message. A failed response whose state
 * is 3 also triggers a timeout callback, after the normal failure callback.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.trinity.home.interfaces.BerthModifyContractJz;
import com.lanlatro.epark.trinity.home.model.BerthModifyModelJz;

import rx.Subscription;

public class BerthModifyPresenterJz
        extends BasePresenter<BerthModifyContractJz.IViewSub, BerthModifyModelJz> {

    public BerthModifyPresenterJz(Activity mContext, BerthModifyContractJz.IViewSub mView, BerthModifyModelJz mModel) {
        super(mContext, mView, mModel);
    }

    public void reqModifyBerth(String plncode, String berthPos, String orderId){
        // Clearing rxManage first discards previously held subscriptions before the new request is
        // added.
        rxManage.clear();
        Subscription subscribe = mModel.reqModifyBerth(plncode, berthPos, orderId)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        mView.onBerthModifyResult(true, resBase.msg);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        mView.onBerthModifyResult(false, e.getResObj().msg);
                        // For example, a failure with state 3 produces onBerthModifyResult(false,
                        // msg) and then onBerthModifyTimeout(msg). Any other failing state
                        // produces only the first call.
                        if (e.getResObj().state == 3) {
                            mView.onBerthModifyTimeout(e.getResObj().msg);
                        }
                    }
                });
        rxManage.add(subscribe);
    }
}
