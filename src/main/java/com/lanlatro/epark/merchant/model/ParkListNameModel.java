/*
 * Builds one page request for the parking lot list of a given comid and hands it to the
 * pull-to-refresh base class as an Observable. It starts from the getTreeMapByVForTrinity base map
 * rather than getTreeMapByV and adds the paging values the base class passes in. Only the map
 * returned by securityKeyMethodEnc is sent.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.ParkNameEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ParkListNameModel extends PullToRefreshModel<ResBaseList<ParkNameEntity>,PtrParamInfo> {
    @Override
    public Observable<ResBaseList<ParkNameEntity>> reqPtrListData(PtrParamInfo commonIdPageParams, String pageIndex, String pageSize) {

        TreeMap<String, String> treeMap = MajorEx.getTreeMapByVForTrinity();
        treeMap.put("method", "getPloList");
        treeMap.put("module", "app");
        treeMap.put("service", "Std");
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        // comid comes from the shared PtrParamInfo, so callers must fill that field before paging.
        treeMap.put("comid", commonIdPageParams.comid);

        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)

                .getparkList(transParam);
    }
}
