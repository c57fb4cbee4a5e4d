/*
 * Extends FastParkLotPresenter with a payment info request for a parking lot order. It casts the
 * inherited model and view to their sub-contract types so it can call toContributePay and report
 * the result together with the original order.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.trinity.home.entity.ResParkLotPayInfo;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotSubContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotSubModel;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;

import rx.Subscription;

public class FastParkLotSubPresenter extends FastParkLotPresenter {
    public FastParkLotSubPresenter(FastParkLotSubActivity context, FastParkLotSubContract.IViewSub view, FastParkLotSubModel model) {
        super(context, view, model);
    }

    /**
     * 请求订单的支付信息
     */
    public void reqContributePay(ParkingLotOrderInfo orderInfo){
        // An order without an id sends nothing and gives the view no callback.
        if(TextUtils.isEmpty(orderInfo.orderid))return;
        // Clearing first discards every subscription held by this presenter, including ones
        // started by inherited methods.
        rxManage.clear();
        // The casts rely on the constructor, whose parameter types require the sub model and sub
        // view.
        Subscription subscribe = ((FastParkLotSubModel)mModel).toContributePay(orderInfo.orderid)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResParkLotPayInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResParkLotPayInfo resParkLotPayInfo) {
                        // A null payload is dropped without any callback to the view.
                        if(resParkLotPayInfo != null){
                            ((FastParkLotSubContract.IViewSub)mView).getParkLotPayInfo(orderInfo,resParkLotPayInfo);
                        }

                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        mView.showMsg(e.getMsg());
                    }
                });
        rxManage.add(subscribe);
    }
}
