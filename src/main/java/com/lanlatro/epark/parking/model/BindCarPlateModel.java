/*
 * Wraps two requests on the account's car plates: listing bound plates with getBindedCarnumList,
 * and unbinding one plate with unBindCarnum. Each builds the base map and adds the method and any
 * argument. It then passes the map through securityKeyMethodEnc and returns apiService's
 * observable.
 */
package com.lanlatro.epark.parking.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.mode.ResCarPlateList;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BindCarPlateModel extends BaseModel {

    /**
     * 请求车辆列表
     */
    public Observable<ResCarPlateList> reqCarList() {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getBindedCarnumList");
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqCarList(tree);
    }

    /**
     * 解除绑定车辆
     */
    public Observable<ResBase> reqUnBindCar(String carNum) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "unBindCarnum");
        // The plate to unbind is sent under the carnum key.
        tree.put("carnum", carNum);
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqUnBindCar(tree);
    }
}
