/*
 * Adds to the mine presenter a merchant lookup that opens the merchant screen with the returned
 * record when it succeeds. It casts the inherited model to MineModelSub, so the presenter must be
 * built with a MineModelSub. The request runs on the schedulers from RxUtils.getScheduler and
 * reports to a BaseSubscriber that shares the presenter's context and view.
 */
package com.lanlatro.epark.main.ui.fragment.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.main.ui.fragment.model.MineModelSub;
import com.lanlatro.epark.merchant.activity.MerchantActivity;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.main.model.MineModel;
import com.lanlatro.epark.trinity.main.presenter.MinePresenter;

public class MinePresenterStub extends MinePresenter {
    public MinePresenterStub(Activity context, MineContract.IViewSub iView, MineModel model) {
        super(context, iView, model);
    }


    /**
     * If the presenter holds any other MineModel type, this cast throws ClassCastException before
     * a request is made.
     */
    public void getMerchantByUserPhone(String telephone) {
        ((MineModelSub) mModel).getMerchantByUserPhone(telephone)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<MerchantInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(MerchantInfo merchantInfo) {
                        // The merchant record is handed straight to the merchant screen, which
                        // carries it as the "data" extra.
                        MerchantActivity.to(MinePresenterStub.this.mContext,merchantInfo);
                    }

                    /**
                     * 返回业务错误
                     */
                    @Override
                    protected void onUserError(CommonException ex) {
                        // Business errors keep the base subscriber's handling, and the stack trace
                        // is then printed.
                        super.onUserError(ex);
                        ex.printStackTrace();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and other errors are left entirely to the base subscriber.
                        super.onError(e);
                    }
                });
    }
}
