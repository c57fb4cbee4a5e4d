/*
 * Asks the model for one feedback by id, runs the request through the shared scheduler with a
 * progress display, and hands a successful answer to the view.
 */
package com.lanlatro.epark.mine.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.mine.interfaces.FeedbackDetailsContract;
import com.lanlatro.epark.mine.model.FeedbackDetailsModel;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Loads one feedback with its reply for the detail screen.
 */
public class FeedbackDetailsPresenter extends BasePresenter<FeedbackDetailsContract.IViewSub, FeedbackDetailsModel> {

    public FeedbackDetailsPresenter(Activity activity, FeedbackDetailsContract.IViewSub iView, FeedbackDetailsModel model) {
        super(activity, iView, model);
    }

    public void reqFeedbackInfo(String id) {
        // Adding the subscription to rxManage keeps it with the presenter's other subscriptions.
        rxManage.add(mModel.reqFeedbackInfos(id)
                .compose(RxUtils.<ResFeedbackInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResFeedbackInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResFeedbackInfo r) {
                        // Only onUserSuccess is overridden, so every other outcome is left to
                        // BaseSubscriber.
                        mView.showFeedbackInfo(r);
                    }
                }));
    }
}
