/*
 * One request: the versioned map with comid, ts, u and v, plus the method name, is signed and sent
 * through apiService, and the answer is a list of orders.
 */
package com.lanlatro.epark.trinity.home.model;

import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Asks for the member's ongoing road-side orders.
 */
public class ParkingModel extends BaseModel {
    public Observable<ResBaseList<ParkingOrderInfo>> reqParking() {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getMebParkingOrder");
        // The method name is put in before signing, because sign covers every pair left in the
        // map.
        return apiService.reqMebParkingOrder(MajorEx.securityKeyMethodEnc(tree));
    }
}
