/*
 * Loads advertisements for the home or start screen and hands one randomly picked entry to the
 * view. Both public entry points feed the private request with a different sort index. That
 * request clears held subscriptions, applies a three-second timeout and reports either
 * onAdvertiseResult or onAdvertiseError to the view.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.entity.AdvertiseData;
import com.lanlatro.epark.entity.AdvertiseInfo;
import com.lanlatro.epark.login.interfaces.AdvertiseContractYc;
import com.lanlatro.epark.login.model.AdvertiseModelYc;
import com.lanlatro.epark.publics.base.BasePresenter;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class AdvertisePresenterYc extends BasePresenter<AdvertiseContractYc.IViewSub, AdvertiseModelYc> {
    public AdvertisePresenterYc(Activity context, AdvertiseContractYc.IViewSub iViewSub, AdvertiseModelYc advertiseModelYc) {
        super(context, iViewSub, advertiseModelYc);
    }

    public void reqHomeAdvertise() {
        reqPtrListData(2);
    }

    public void reqStartAdvertise() {
        reqPtrListData(3);
    }

    private void reqPtrListData(int sortLimits) {
        // Clears the presenter's held subscriptions before the new one is added at the end, so
        // repeated loads do not pile up there.
        this.rxManage.clear();
        Subscription subscription = ((AdvertiseModelYc) this.mModel).reqPtrListData(sortLimits).timeout(3, TimeUnit.SECONDS).compose(RxUtils.getScheduler(false, null)).subscribe(new BaseSubscriber<AdvertiseData>(this.mContext, null) {
            // Starts true and becomes false only after a usable entry reaches the view;
            // onCompleted reads it to decide whether to report failure.
            private boolean error = true;
            // Guards onCompleted so the error callback fires once at most.
            private boolean runError = false;

            protected void onUserSuccess(AdvertiseData advertiseData) {
                if (!(advertiseData.data == null || advertiseData.data.isEmpty())) {
                    // Picks uniformly: with 4 entries, nextInt(4) yields an index from 0 to 3. If
                    // the pick has no imgurl there is no second try, so error stays true and
                    // onCompleted reports failure.
                    AdvertiseInfo validResult = advertiseData.data.get(new Random().nextInt(advertiseData.data.size()));
                    if (!(validResult.imgurl == null || validResult.imgurl.isEmpty())) {
                        ((AdvertiseContractYc.IViewSub) AdvertisePresenterYc.this.mView).onAdvertiseResult(advertiseData, advertiseData.data, validResult);
                        this.error = false;
                    }
                }
            }

            // A timeout or request failure ends the stream here, and Rx then skips onCompleted, so
            // failure is reported once on this path.
            public void onError(Throwable e) {
                super.onError(e);
                ((AdvertiseContractYc.IViewSub) AdvertisePresenterYc.this.mView).onAdvertiseError();
            }

            public void onCompleted() {
                super.onCompleted();
                // report the error only once, and only if no usable advertisement arrived
                if (!this.runError) {
                    this.runError = true;
                    if (this.error) {
                        ((AdvertiseContractYc.IViewSub) AdvertisePresenterYc.this.mView).onAdvertiseError();
                    }
                }
            }
        });
        this.rxManage.add(subscription);
    }
}
