/*
 * Serves a quick-parking flow with three requests: the current status of a berth, a prepaid price
 * quote for a given number of minutes, and the user's bound plates. Each builds the base map and
 * adds its parameters. It then passes the map through securityKeyMethodEnc and returns
 * apiService's observable.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class FastParkModel extends BaseModel {

    /**
     * 获取泊位当前状态
     */
    public Observable<ResPark> reqBerthState(String berthCode) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getBerthNowStatus");
        tree.put("berthcode", berthCode);
        // The berth-status request always sends this fixed comid, while reqParkPrice takes comId
        // from the caller.
        tree.put("comid", "200000071");
        tree= MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqBerthState(tree);
    }

    /**
     * 预缴计费
     */
    public Observable<ResParkPrice> reqParkPrice(String berthCode, int minute, String orderId, String vehicletype, String comId, BindCarInfo bindCarInfo) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "prepaidParkTime");
        tree.put("berthcode", berthCode);
        // Minutes are sent as decimal text; for example, 30 becomes "30".
        tree.put("parktime", String.valueOf(minute));
        tree.put("orderid", orderId);
        tree.put("vehicletype", vehicletype);
        // carnumber is added only when both the bound car and its plate are non-null. Otherwise
        // the key is left out of the map.
        if (bindCarInfo != null) {
            String carnumber = bindCarInfo.getCarnumber();
            if (carnumber != null)
                tree.put("carnumber", carnumber);
        }

        // getComId applies the caller's comId before securityKeyMethodEnc, so that call sees it
        // along with the other parameters.
        tree = MajorEx.getComId(tree, comId);
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqParkPrice(tree);
    }

    /**
     * 获取绑定的车牌号。
     */
    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getBindedCarnumList");
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.getBindCarList(tree);
    }
}
