/*
 * Builds the month-card arrears checks. Each method starts from MajorEx.getTreeMapByV(), adds a
 * "method" name, the car number and the card type, and in two cases a card id. It runs the map
 * through MajorEx.securityKeyMethodEnc and sends it via JZApi.isArrears. All three share that
 * endpoint and the ArrearsResultInfo response; only the "method" value and the extra id key tell
 * the server which check to run.
 */
package com.lanlatro.epark.card.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡申请之欠费查询Model；
 */
public class ArrearsModel extends BaseModel {

    /**
     * 请求欠费查询
     * @param carnumber carnumber
     * @param cardtypeid cardtypeid
     */
    public Observable<ArrearsResultInfo> isArrears(String carnumber,String cardtypeid){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","isArrears");
        params.put("carnumber",carnumber);
        params.put("cardtypeid",cardtypeid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).isArrears(map);
    }

    /**
     * 请求欠费查询,路位
     * @param carnumber carnumber
     * @param cardtypeid cardtypeid
     */
    public Observable<ArrearsResultInfo> isArrearsAndIsLimitRoad(String carnumber,String cardtypeid,String monthcardid){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","isArrearsAndIsLimitRoad");
        params.put("carnumber",carnumber);
        params.put("cardtypeid",cardtypeid);
        params.put("monthcardid",monthcardid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // Goes through isArrears like the plain check; this road variant differs only in its
        // method name and the added monthcardid key.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).isArrears(map);
    }

    /**
     * 请求欠费查询,车位
     * @param carnumber carnumber
     * @param cardtypeid cardtypeid
     */
    public Observable<ArrearsResultInfo> isArrearsAndIsLimitPlo(String carnumber,String cardtypeid,String cardid){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","isArrearsAndIsLimitPlo");
        params.put("carnumber",carnumber);
        params.put("cardtypeid",cardtypeid);
        params.put("cardid",cardid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // The parking-lot variant sends its id under the key cardid, not monthcardid.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).isArrears(map);
    }
}
