/*
 * Builds the signed request for the home base info. MajorEx's common parameters get the method
 * name, and the map returned by securityKeyMethodEnc is what apiService sends.
 */
package com.lanlatro.epark.trinity.main.model;

import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class HomeModel extends BaseModel {
    /**
     * The home page's base info.
     */
    public Observable<BaseInfoModel> reqBaseInfo() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getBaseInfo");
        map = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqBaseInfo(map);
    }
}
