/*
 * Prices an unpaid order after the chosen tickets and coupons are applied. Only non-empty id lists
 * are put into the request. The request is sent through ApiBox at a base URL built from
 * Url_Common, and the result is emitted as a ParkPlotPayEntity.
 */
package com.lanlatro.epark.trinity.home.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloPaymentModelYN extends BaseModel {
    /**
     * The price of the order with the picked tickets and coupons (comma-separated, may be empty).
     */
    public Observable<ParkPlotPayEntity> getNopayOrderById4Road(String orderId, String ticketIds, String couponIds){
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method","getNopayOrderById4Road");
        conn.put("module","tra");
        conn.put("service","Prepayment");
        conn.put("orderid",orderId);
        // TextUtils.isEmpty covers both null and "". With ticketIds null and couponIds "12,15",
        // only couponlist is sent alongside orderid.
        if (!TextUtils.isEmpty(ticketIds)) conn.put("ticketlist", ticketIds);
        if (!TextUtils.isEmpty(couponIds)) conn.put("couponlist", couponIds);
        TreeMap<String, String> reqKey = MajorEx.securityKeyMethodEnc(conn);
        // The base URL is Url_Common followed by /plo/system/, not Base_Url_Rx.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Url_Common + "/plo/system/").getNopayOrderById4Road(reqKey);
    }
}
