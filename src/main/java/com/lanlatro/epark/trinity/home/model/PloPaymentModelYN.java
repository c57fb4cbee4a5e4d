package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloPaymentModelYN extends BaseModel {
    public Observable<ParkPlotPayEntity> getNopayOrderById4Road(String orderId){
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method","getNopayOrderById4Road");
        conn.put("module","tra");
        conn.put("service","Prepayment");
        conn.put("orderid",orderId);
        TreeMap<String, String> reqKey = MajorEx.securityKeyMethodEnc(conn);
        // Uses the Url_Common "/plo/system/" base instead of Base_Url_Rx, with module tra and
        // service Prepayment.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Url_Common + "/plo/system/").getNopayOrderById4Road(reqKey);
    }
}
