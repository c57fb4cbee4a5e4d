/*
 * Requests one page of ticket order records and returns it as an Observable for the
 * pull-to-refresh base class. Unlike the other list models it never reads the param object. The
 * request carries only the base map entries, the fixed method names and the paging values.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.MerchantRecordItemEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ParkTicketRecordListModel extends PullToRefreshModel<ResBaseList<MerchantRecordItemEntity>,PtrParamInfo> {
    @Override
    public Observable<ResBaseList<MerchantRecordItemEntity>> reqPtrListData(PtrParamInfo pageParams, String pageIndex, String pageSize) {

        TreeMap<String, String> treeMap = MajorEx.getTreeMapByVForTrinity();
        treeMap.put("method", "getTicketOrderList");
        treeMap.put("service", "Std");
        treeMap.put("module", "app");
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        // isPage set to "1" is sent alongside pageIndex and pageSize, as in the sellable tickets
        // request.
        treeMap.put("isPage", "1");

        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)

                .getTicketOrderList(transParam);
    }
}
