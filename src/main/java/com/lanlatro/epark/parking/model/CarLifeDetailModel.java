/*
 * Requests the car-life providers of one type from the Provider service, sending getProviderList
 * with the caller's type as providertype.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CarLifeDetailModel extends BaseModel {
    /**
     * 加载车生活详情
     */
    public Observable<ResCarLifeDetailtInfo> reqCarDetail(String type) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getProviderList");
        map.put("service", "Provider");
        map.put("providertype", type);
        // All three parameters are in place before securityKeyMethodEnc runs, and its returned map
        // is what gets sent.
        map = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqCarLifeDetail(map);
    }
}
