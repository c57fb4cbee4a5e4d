/*
 * Builds the near-park request: the method name plus latitude and longitude as decimal strings,
 * passed through MajorEx.securityKeyMethodEnc before apiService sends it.
 */
package com.lanlatro.epark.near.model;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BerthSearchModel extends BaseModel {
    /**
     * The parks around the given position.
     */
    public Observable<ResBaseList<NearInfo>> reqNearParks(double lat, double lon) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "getNearParkList");
        map.put("lat", String.valueOf(lat));
        map.put("lon", String.valueOf(lon));
        // Every parameter is put before this step; its returned map replaces the local one and is
        // the one sent.
        map = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqNearParks(map);
    }
}
