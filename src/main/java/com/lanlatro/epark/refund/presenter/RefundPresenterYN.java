/*
 * Connects the refund screen to RefundModel through Rx. Each method subscribes to one model
 * request with RxUtils.getScheduler(true, mView) applied and sends success through a
 * BaseSubscriber to a view callback. Each also registers the Subscription in rxManage. mModel,
 * mView, mContext and rxManage come from BasePresenter, which the constructor fills.
 */
package com.lanlatro.epark.refund.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.refund.contract.RefundContract;
import com.lanlatro.epark.refund.entity.RefundResult;
import com.lanlatro.epark.refund.entity.RefundSubmitEntity;
import com.lanlatro.epark.refund.model.RefundModel;

import rx.Subscription;

public class RefundPresenterYN extends BasePresenter<RefundContract.IViewSub,RefundModel>{

    public RefundPresenterYN(Activity context, RefundContract.IViewSub view, RefundModel model) {
        super(context, view,model);
    }

    /**
     * The view receives the RefundResult the server returned, which the activity needs for its id.
     */
    public void refundWalletMoney(final RefundSubmitEntity entity){
        Subscription rx=mModel.refundWalletMoney(entity).compose(RxUtils.getScheduler(true,mView)).subscribe(new BaseSubscriber<RefundResult>(mContext,mView){
            @Override
            protected void onUserSuccess(RefundResult entity) {
                mView.onRefundSuccess(entity);
            }
        });
        rxManage.add(rx);
    }

    public void updateOrSubmitWithdrawOrder(final RefundResult entity){
        Subscription rx=mModel.updateOrSubmitWithdrawOrder(entity).compose(RxUtils.getScheduler(true,mView)).subscribe(new BaseSubscriber<ResBase>(mContext,mView){
            @Override
            protected void onUserSuccess(ResBase base) {
                // On success the view gets the RefundResult that was passed in, not the ResBase
                // reply, so onRefundSuccess sees the same id that went out as orderid.
                mView.onRefundSuccess(entity);
            }
        });
        rxManage.add(rx);
    }


    /**
     * Success goes to onRefundCancelSuccess with the raw ResBase; no failure handler is overridden
     * here, so errors follow BaseSubscriber's own handling.
     */
    public void cancelWithdrawOrder(final String orderid,final String dealpsw,final String issubmit){
        Subscription rx=mModel.cancelWithdrawOrder(orderid,dealpsw,issubmit).compose(RxUtils.getScheduler(true,mView)).subscribe(new BaseSubscriber<ResBase>(mContext,mView){
            @Override
            protected void onUserSuccess(ResBase entity) {
                mView.onRefundCancelSuccess(entity);
            }
        });
        rxManage.add(rx);
    }

}
