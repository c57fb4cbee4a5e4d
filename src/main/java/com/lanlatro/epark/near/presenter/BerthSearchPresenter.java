/*
 * Requests parks near a map position through BerthSearchModel. On success it sets each park's
 * distance from that same position, sorts the parks ascending and hands the list to the view. The
 * subscription is kept in rxManage with the presenter's other subscriptions.
 */
package com.lanlatro.epark.near.presenter;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.near.interfaces.BerthSearchContract;
import com.lanlatro.epark.near.model.BerthSearchModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the parks around a position, nearest first.
 */
public class BerthSearchPresenter extends BasePresenter<BerthSearchContract.IViewSub, BerthSearchModel> {

    public BerthSearchPresenter(Activity context, BerthSearchContract.IViewSub view, BerthSearchModel model) {
        super(context, view, model);
    }

    public void reqNearParks(final LatLng loc) {
        rxManage.add(mModel.reqNearParks(loc.latitude, loc.longitude)
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResBaseList<NearInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<NearInfo> r) {
                        // A null data field becomes an empty list, so the loop, the sort and the
                        // view all get a list rather than null.
                        List<NearInfo> parks = r.data == null ? new ArrayList<NearInfo>() : r.data;
                        // Distances must be set before sorting because the comparator reads
                        // getDistance; loc is final so this callback can use it.
                        for (NearInfo park : parks)
                            park.setDistance(loc.latitude, loc.longitude);
                        Collections.sort(parks, new Comparator<NearInfo>() {
                            @Override
                            public int compare(NearInfo a, NearInfo b) {
                                // Double.compare sorts ascending, e.g. distances 850 and 120 put
                                // the 120 park first.
                                return Double.compare(a.getDistance(), b.getDistance());
                            }
                        });
                        mView.onNearParks(parks);
                    }
                }));
    }
}
