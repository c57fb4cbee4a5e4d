/*
 * Builds the request parameters for fetching advertisements and returns the observable from the
 * shared API service, leaving subscription and scheduling to the caller.
 */
package com.lanlatro.epark.login.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.AdvertiseData;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class AdvertiseModelYc extends BaseModel {
    public Observable<AdvertiseData> reqPtrListData(int sortLimits) {
        TreeMap<String, String> map = MajorEx.getTreeMapByVForTrinity();
        map.put("method", "getShowInfo");
        map.put("sortindex", String.valueOf(sortLimits));
        // This runs after both parameters are in the map, so the returned map, which replaces the
        // original, is built from them as well.
        map = MajorEx.securityKeyMethodEnc(map);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getShowInfo(map);
    }
}
