/*
 * Supplies the pull-to-refresh list with the member's coupons. It fills a sorted parameter map
 * from MajorEx with the method name and, when present, the price and coupon status from the shared
 * PtrParamInfo. It then passes the map through MajorEx.securityKeyMethodEnc and sends it with the
 * JZApi service at HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.main.ui.fragment.model;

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

/**
 * Description :优惠券
 */
public class CouponListModelSub extends PullToRefreshModel {


    @Override
    public Observable<ResBaseList<ResCouponEntitySub>> reqPtrListData(PtrParamInfo info, String pageIndex, String pageSize) {
        TreeMap<String, String> securityMap = MajorEx.getTreeMapByV();
        securityMap.put("method", "getMebCouponListForApp");
        // A null or empty price or status is left out of the request instead of being sent as a
        // blank value.
        if (!TextUtils.isEmpty(info.couponParamPrice)) {
            securityMap.put("price", MajorEx.getNotEmptyStr(info.couponParamPrice));
        }
        if (!TextUtils.isEmpty(info.couponStatus)) {
            securityMap.put("couponstatus", MajorEx.getNotEmptyStr(info.couponStatus));
        }
        // This step has to come after every put, since parameters added after encoding would not
        // be part of what it produces.
        securityMap = MajorEx.securityKeyMethodEnc(securityMap);

        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).reqMebCouponList2(securityMap);
    }
}
