/*
 * Builds the coupon exchange request from the exchange code and returns it as an Observable. It
 * puts method, module and service keys on top of getTreeMapByV's base map and sends the request
 * through the ApiBox service at Base_Url_Rx.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;

import java.util.TreeMap;

import rx.Observable;

public class ActiveCouponCardModel extends BaseModel {

    /**
     * 兑换优惠券
     * */
    public Observable<ExchangeCoupon> activeCouponCard(String code){

        TreeMap<String,String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "activeCouponCard");
        conn.put("module", "actn");
        conn.put("service", "Activity");
        conn.put("exchangecode",code);
        // The returned map replaces conn and is what gets sent, so every key must be in place
        // before this call.
        conn = MajorEx.securityKeyMethodEnc(conn);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).activeCouponCard(conn);
    }

}
