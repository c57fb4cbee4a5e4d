/*
 * Builds the request that sends a ticket by hand to a car number or phone number and returns it as
 * an Observable, which SendCouponPresenter subscribes to and reports on.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.SendSuccessEntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class SendCouponModel extends BaseModel {

    public Observable<SendSuccessEntity> manualSendTicket(String merchanid, String ticketsid, String carnumberortel,String plocomid){
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("module", "app");
        treeMap.put("service", "Std");
        treeMap.put("method", "manualSendTicket");
        treeMap.put("merchantid", merchanid);
        treeMap.put("ticketsid", ticketsid);
        // One field, carnumberortel, carries either a plate or a phone number; this method passes
        // it through unchanged and does not check which it is.
        treeMap.put("carnumberortel", carnumberortel);
        treeMap.put("plocomid", plocomid);
        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class,HttpUrl.Base_Url_Rx)

                .manualSendTicket(transParam);
    }

}
