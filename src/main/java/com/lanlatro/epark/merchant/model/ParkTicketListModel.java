/*
 * Requests one page of the ticket list for a single parking lot, keyed by ploid, and returns the
 * Observable the pull-to-refresh base class subscribes to. Parameters are gathered in a TreeMap,
 * so the order of the puts here does not affect key order. The map then passes through
 * securityKeyMethodEnc before the JZApi call.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.ParkTicketEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ParkTicketListModel extends PullToRefreshModel<ResBaseList<ParkTicketEntity>,PtrParamInfo> {
    @Override
    public Observable<ResBaseList<ParkTicketEntity>> reqPtrListData(PtrParamInfo parkParams, String pageIndex, String pageSize) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByVForTrinity();
        treeMap.put("method", "getTicketList");
        treeMap.put("service", "Std");
        treeMap.put("module", "app");
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        // ploid is the only field read from the PtrParamInfo; its other fields are ignored here.
        treeMap.put("ploid", parkParams.ploid);

        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)

                .getTicketList(transParam);
    }
}
