/*
 * Supplies pull-to-refresh data for the member coupon list, which can be narrowed by price and
 * parking lot. It sends through the apiService inherited from BaseModel and emits a ResCouponList.
 */
package com.lanlatro.epark.trinity.home.model;

import android.text.TextUtils;

import com.lanlatro.epark.mine.entity.ResCouponList;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloCouponModelYN extends PullToRefreshModel {
    @Override
    public Observable<ResCouponList> reqPtrListData(PtrParamInfo info, String objectName, String lastId) {
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "getMebCouponList");
        // info must not be null. price and ploid are only sent when non-empty; for example, a
        // couponParamPrice of "" with ploid "8" sends only ploid.
        if(!TextUtils.isEmpty(info.couponParamPrice)) conn.put("price", info.couponParamPrice);
        if(!TextUtils.isEmpty(info.ploid)) conn.put("ploid", info.ploid);
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        return apiService.reqMebCouponList(args);
    }
}
