/*
 * Drives the QR screen: it shows loading, asks QRCodeModel for the QR code, and reports success or
 * failure back to the IViewSub view. The subscription is added to rxManage from BasePresenter. The
 * loading shown at the start is hidden in onCompleted or onError.
 */
package com.lanlatro.epark.merchant.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.merchant.entity.QREntity;
import com.lanlatro.epark.merchant.interfaces.QRImageContract;
import com.lanlatro.epark.merchant.model.QRCodeModel;
import com.lanlatro.epark.publics.base.BasePresenter;

import rx.Subscription;

public class QRPresenter extends BasePresenter<QRImageContract.IViewSub,QRCodeModel> {
    public QRPresenter(Activity context, QRImageContract.IViewSub iViewSub, QRCodeModel qrCodeModel) {
        super(context, iViewSub, qrCodeModel);
    }

    public void getQRImage(String merchantid,String ticketsid){
        // Loading is shown before subscribing, so every exit path below must cancel it or the
        // indicator stays up.
        mView.startGetORurlLoading();
        Subscription subscription = mModel.getQRImage(merchantid,ticketsid)
                .compose(RxUtils.getScheduler(true,mView))
                .subscribe(new BaseSubscriber<QREntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(QREntity qrTokenEntity) {
                        mView.onGetORurlSuccess(qrTokenEntity);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // RxJava calls onCompleted after a normal finish and never after onError,
                        // so onError hides the loading too.
                        mView.cancelGetORurlLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseSubscriber's onError completes before
                        // the view hides loading and gets onGetORurlFail.
                        super.onError(e);
                        mView.cancelGetORurlLoading();
                        mView.onGetORurlFail();
                    }
                });
        rxManage.add(subscription);
    }
}
