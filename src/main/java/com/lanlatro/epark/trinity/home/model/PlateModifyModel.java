/*
 * Builds the request that corrects an order's plate number from the old value to the new one and
 * returns the raw ResBase as an Observable.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PlateModifyModel extends BaseModel {
    public Observable<ResBase> reqModifyPlate(String orderId, String oldNumber, String newNumber){
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method","correctCarNumber");
        conn.put("orderid",orderId);
        conn.put("oldcarnumber",oldNumber);
        conn.put("newcarnumber",newNumber);
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        // Uses the apiService inherited from BaseModel, the same service reqBase call the berth
        // change request makes.
        Observable<ResBase>  rtn = apiService.reqBase(args);
        return rtn;
    }
}
