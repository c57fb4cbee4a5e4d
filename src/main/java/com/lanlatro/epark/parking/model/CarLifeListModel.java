/*
 * Requests the list of car-life provider types from the Provider service. The method and service
 * keys go in before securityKeyMethodEnc processes the map, and the map it returns goes to
 * apiService.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CarLifeListModel extends BaseModel {
    /**
     * 加载车生活列表
     */
    public Observable<ResCarLifeListInfo> reqCarLifeList() {
        TreeMap<String,String> map= MajorEx.getTreeMapByV();
        map.put("method","getProviderTypeList");
        map.put("service","Provider");
        map=MajorEx.securityKeyMethodEnc(map);
        return apiService.reqCarLifeList(map);
    }
}
