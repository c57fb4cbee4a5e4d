/*
 * Feeds a pull-to-refresh list. reqPtrListData builds a map from MajorEx.getTreeMapByV with the
 * getWalletWaterList method and the page values. It passes the map through
 * MajorEx.securityKeyMethodEnc and returns apiService.reqRechargeList.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class RechargeListModel extends PullToRefreshModel {

    @Override
    public Observable<ResRechargeRecord> reqPtrListData(PtrParamInfo param, String curPage, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getWalletWaterList");
        // curPage and pageSize are sent as passed in, under pageIndex and pageSize, so paging
        // follows whatever the caller supplies.
        map.put("pageIndex", curPage);
        map.put("pageSize", pageSize);
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqRechargeList(requestMap);
    }
}
