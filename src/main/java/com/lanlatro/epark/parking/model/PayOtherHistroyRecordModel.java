/*
 * Feeds a pull-to-refresh list. reqPtrListData builds a map from MajorEx.getTreeMapByV holding
 * just the getSubstituteOrders method entry. It passes the map through
 * MajorEx.securityKeyMethodEnc and returns apiService.getSubstituteOrders as an rx Observable of
 * StopRecodeInfoNew items.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PayOtherHistroyRecordModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<StopRecodeInfoNew>> reqPtrListData(PtrParamInfo param, String curPage, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getSubstituteOrders");//方法名
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.getSubstituteOrders(requestMap);
    }
}
