/*
 * Loads one page of parking news for a pull-to-refresh list with getParkingConsultation. It passes
 * the caller's page index and size and a fixed title of "0", then sends the map that
 * securityKeyMethodEnc returns.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ParkConsuInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class NewsListModel extends PullToRefreshModel {
    @Override
    public Observable<ResBaseList<ParkConsuInfo>> reqPtrListData(PtrParamInfo paraInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> tree= MajorEx.getTreeMapByV();
        tree.put("method", "getParkingConsultation");
        tree.put("pageIndex", pageIndex);
        tree.put("pageSize", pageSize);
        tree.put("title", "0");
        tree=MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqListNews(tree);
    }
}
