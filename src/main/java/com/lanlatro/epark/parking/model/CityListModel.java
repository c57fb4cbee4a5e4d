/*
 * Requests the city list with getCityList. It starts from the map that getTreeMapNoneKey returns,
 * then passes it through securityKeyMethodEnc.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.SelectCityEntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CityListModel extends BaseModel {
    public Observable<SelectCityEntity> reqCityList() {
        TreeMap<String, String> tree = MajorEx.getTreeMapNoneKey();
        tree.put("method", "getCityList");
        tree=MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqCityList(tree);
    }

}
