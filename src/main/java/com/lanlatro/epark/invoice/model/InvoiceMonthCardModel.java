/*
 * Fetches one page of month-card orders that have no invoice yet, for a pull-to-refresh list.
 */
package com.lanlatro.epark.invoice.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.MonthCardInvoiceList;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class InvoiceMonthCardModel extends PullToRefreshModel {
    @Override
    public Observable<MonthCardInvoiceList> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        // Unlike the road list model, this one never reads paramInfo, so its method and service
        // never vary. The map is encoded before the call goes out through a JZApi service that
        // ApiBox creates for HttpUrl.Base_Url_Rx.
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getNoInvoiceCardOrder");
        treeMap.put("service", "Std");
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("isPage", "1");

        treeMap = MajorEx.securityKeyMethodEnc(treeMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).reqNoInvoiceCardOrder(treeMap);
    }
}
