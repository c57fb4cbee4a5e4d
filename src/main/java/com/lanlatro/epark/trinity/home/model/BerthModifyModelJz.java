/*
 * Builds the request that moves an order from its old berth code to a new one and returns the raw
 * ResBase as an Observable.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BerthModifyModelJz extends BaseModel {
    public Observable<ResBase> reqModifyBerth(String orderId, String oldBerth, String newBerth){
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method","correctBerthNumber");
        conn.put("orderid",orderId);
        conn.put("oldberthcode",oldBerth);
        conn.put("newberthcode",newBerth);
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        // Uses the apiService inherited from BaseModel instead of ApiBox, so the request goes to
        // whatever base that service was built with.
        Observable<ResBase>  rtn = apiService.reqBase(args);
        return rtn;
    }
}
