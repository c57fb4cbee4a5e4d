/*
 * Requests the detail of one arrears record. The method name and arrearid are put into the base
 * map, which is passed through securityKeyMethodEnc. The map it returns is sent through
 * apiService.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BackPayDetailsModel extends BaseModel {
    /**
     * @param arrearId 追缴单id
     */
    public Observable<ResBackDetail> reqBackDetails(String arrearId) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getArrearsDetail");
        tree.put("arrearid", arrearId);
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqBackDetails(tree);
    }
}
