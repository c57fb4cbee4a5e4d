/*
 * Requests one page of parking records; the caller chooses road or lot orders by passing
 * METHOD_ROAD or METHOD_LOT as the method.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's finished parking records: road-side orders ({@link #METHOD_ROAD}) or parking-lot
 * orders ({@link #METHOD_LOT}), newest first.
 */
public class ParkRecordModel extends BaseModel {
    public static final String METHOD_ROAD = "getRoadParkRecords";
    public static final String METHOD_LOT = "getPloParkRecords";

    /**
     * Page index and size are sent as strings unchanged; all parameters are put before
     * securityKeyMethodEnc, and its returned map is the one sent.
     */
    public Observable<ResBaseList<StopRecodeInfoNew>> getParkRecords(String method, String pageIndex, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", method);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return apiService.reqParkRecords(MajorEx.securityKeyMethodEnc(map));
    }
}
