/*
 * Builds one page request for the tickets a merchant can sell and returns it as an Observable for
 * the pull-to-refresh base class. Parameters go into the sorted map from getTreeMapByV and then
 * through securityKeyMethodEnc. The map that comes back is what the JZApi service sends to the
 * base Rx URL.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.CansellTicketResBaseList;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CanSellTicketsListModel extends PullToRefreshModel<CansellTicketResBaseList,PtrParamInfo> {
    @Override
    public Observable<CansellTicketResBaseList> reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("module", "app");
        treeMap.put("service", "Std");
        treeMap.put("method", "getCanSellTicketsList");
        // mebid copies whatever getTreeMapByV left under "u", so it depends on that base map and
        // is null if the key is absent.
        treeMap.put("mebid", treeMap.get("u"));
        treeMap.put("merchantid", param.merchantId);
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("isPage", "1");
        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);


        return ApiBox.getInstance().createService(
                JZApi.class,
                HttpUrl.Base_Url_Rx)

                .getCanSellTicketsList(transParam);
    }
}
