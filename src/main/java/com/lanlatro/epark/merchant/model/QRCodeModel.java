/*
 * Builds the request for the QR code of one merchant's ticket and returns it as an Observable,
 * which QRPresenter subscribes to.
 */
package com.lanlatro.epark.merchant.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.merchant.entity.QREntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class QRCodeModel extends BaseModel {

    public Observable<QREntity> getQRImage(String merchantid,String ticketsid){
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getSendTicketQRcode");
        treeMap.put("module", "app");
        treeMap.put("service", "Std");
        treeMap.put("merchantid", merchantid);
        treeMap.put("ticketsid",ticketsid);

        // Only the map returned by securityKeyMethodEnc is sent, so any entry added to treeMap
        // after this line would not reach the server.
        TreeMap<String, String> transParam = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class,HttpUrl.Base_Url_Rx).getQRImage(transParam);
    }
}
