/*
 * Extends FastParkLotModel with the request for an order's parking detail before paying on site.
 * It sends service PloPay and method gottaPay with the order id through ApiBox at Base_Url_Rx and
 * emits a ResParkLotPayInfo.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.ResParkLotPayInfo;

import java.util.TreeMap;

import rx.Observable;

public class FastParkLotSubModel extends FastParkLotModel {
    /**
     * 到场缴费查看停车详情接口
     * @param orderId
     * @return
     */
    public Observable<ResParkLotPayInfo> toContributePay(String orderId){

        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("service","PloPay");
        conn.put("method","gottaPay");
        conn.put("orderid", orderId);
        // Only the returned map is sent, so all three keys go in before this call.
        TreeMap<String, String> reqKey = MajorEx.securityKeyMethodEnc(conn);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).toContributePay(reqKey);
    }
}
