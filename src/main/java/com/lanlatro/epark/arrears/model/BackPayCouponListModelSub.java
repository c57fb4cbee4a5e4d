/*
 * Fetches one page of the member's coupon list for a pull-to-refresh screen. It builds a parameter
 * map naming the getMebCouponList method, adds price and couponstatus from the refresh parameters,
 * passes the map through MajorEx.securityKeyMethodEnc, and returns the JZApi observable without
 * subscribing to it.
 */
package com.lanlatro.epark.arrears.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BackPayCouponListModelSub extends PullToRefreshModel {


    @Override
    public Observable<ResBaseList<ResCouponEntitySub>> reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize) {
        TreeMap<String, String> paramMap = MajorEx.getTreeMapByV();
        paramMap.put("method", "getMebCouponList");
        // Blank filters are left out of the request rather than sent as empty values.
        if(!TextUtils.isEmpty(param.couponParamPrice)){
            paramMap.put("price", MajorEx.getNotEmptyStr(param.couponParamPrice));
        }
        if(!TextUtils.isEmpty(param.couponStatus)){
            paramMap.put("couponstatus", MajorEx.getNotEmptyStr(param.couponStatus));
        }
        TreeMap<String, String> sendMap = MajorEx.securityKeyMethodEnc(paramMap);

        JZApi jzApi = ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx);
        return jzApi.reqMebCouponList(sendMap);
    }
}
