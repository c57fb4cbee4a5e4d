package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests of the parking-lot orders screen.
 */
public class FastParkLotModel extends BaseModel {
    /**
     * Locks ("1") or unlocks ("0") a lot order, so that the car can't leave while it is locked.
     */
    public Observable<ResBase> lockPloOrder(String orderId, boolean lock) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "lockPloOrder");
        map.put("orderid", orderId);
        map.put("orderlock", lock ? "1" : "0");
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
