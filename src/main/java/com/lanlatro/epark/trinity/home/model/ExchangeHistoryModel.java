/*
 * Supplies the list data for the pull-to-refresh coupon exchange history. The request carries
 * method, module and service keys on top of getTreeMapByV's base map. It is sent through the
 * ApiBox service at Base_Url_Rx and emitted as a ResBaseList of CouponHistoryEntity.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.CouponHistoryEntity;

import java.util.TreeMap;

import rx.Observable;

public class ExchangeHistoryModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<CouponHistoryEntity>> reqPtrListData(PtrParamInfo info, String objectName, String lastId) {
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "getActiveCouponCardList");
        conn.put("module","app");
        conn.put("service","Std");
        // conn is replaced by the returned map, which is the map sent.
        conn = MajorEx.securityKeyMethodEnc(conn);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getActiveCouponCardList(conn);
    }

}
