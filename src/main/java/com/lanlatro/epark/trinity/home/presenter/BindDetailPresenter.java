/*
 * Fetches the bind application detail for a record id and passes the parsed BindCarDetail to the
 * view, or signals onBindFail on any error.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.util.Log;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;
import com.lanlatro.epark.trinity.home.interfaces.BindDetailContract;
import com.lanlatro.epark.trinity.home.model.BindDetailModel;

import rx.Subscription;

public class BindDetailPresenter extends BasePresenter<BindDetailContract.IViewSub,BindDetailModel> {


    public BindDetailPresenter(Activity context, BindDetailContract.IViewSub view, BindDetailModel bindDetailModel) {
        super(context, view, bindDetailModel);
    }

    public void getApplyDetail(String id){
        Subscription subscribe = mModel.getApplyDetail(id)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarDetail>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(BindCarDetail bindCarDetail) {
                        Log.e("onUserSuccess: ","!111");
                        mView.onGetDetailSuccess(bindCarDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the view's failure callback, and the
                        // view receives no error details.
                        super.onError(e);
                        mView.onBindFail();
                    }
        });
        // Earlier requests are not cleared from rxManage first, so repeated calls each deliver
        // their own result.
        rxManage.add(subscribe);
    }

}
