/*
 * Asks InvoiceDetailModel for the detail of the selected orders and passes the DetailInfo to the
 * view through setdata. Both overloads run the request through RxUtils.getScheduler with the view
 * and subscribe with a BaseSubscriber. Each overload then adds its subscription to rxManage, which
 * BasePresenter holds.
 */
package com.lanlatro.epark.invoice.presenter;

import android.app.Activity;
import android.util.Log;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.invoice.contract.ElectronicInvoiceInputContractSub;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.invoice.model.InvoiceDetailModel;
import com.lanlatro.epark.publics.base.BasePresenter;

import rx.Subscription;

public class InvoiceDetailPresenter extends BasePresenter<ElectronicInvoiceInputContractSub.IViewSub2, InvoiceDetailModel>{

    public InvoiceDetailPresenter(Activity context, ElectronicInvoiceInputContractSub.IViewSub2 iView, InvoiceDetailModel model) {
        super(context, iView, model);
    }

    /**
     * 单独请求
     * @param orders
     * @param type
     */
    public void  applyInvoiceOrderDetail(String orders,int type){
        Subscription subscription = mModel.applyInvoiceOrderDetail(orders,null, type)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<DetailInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(DetailInfo detailInfo) {
                        // Logs the returned total price at error level before updating the view.
                        Log.e("onUserSuccess: ",detailInfo.totalPrice );
                        mView.setdata(detailInfo);
                    }
                });

        rxManage.add(subscription);
    }

    /**
     * 单独请求（月卡使用）
     * @param orders
     * @param ploMonOrders
     * @param type
     */
    public void  applyInvoiceOrderDetail(String orders,String ploMonOrders,int type){
        Subscription subscription = mModel.applyInvoiceOrderDetail(orders, ploMonOrders, type)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<DetailInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(DetailInfo resInvoiceDetailInfo) {
                        mView.setdata(resInvoiceDetailInfo);
                    }
                });

        rxManage.add(subscription);
    }
}
