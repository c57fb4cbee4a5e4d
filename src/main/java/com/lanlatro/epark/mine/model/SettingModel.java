/*
 * Builds the two signed auto-pay requests, getAutoPay to read the state and setAutoPay to change
 * it; both answer with a ResAutoPay.
 */
package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class SettingModel extends BaseModel {
    /**
     * The signed-in user's auto-pay state.
     */
    public Observable<ResAutoPay> reqAutoPayInfo() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getAutoPay");
        return apiService.reqAutoPay(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Turns auto-pay on (1) or off (2); the answer holds the new state.
     */
    public Observable<ResAutoPay> reqSetAutoPay(int isautopay) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "setAutoPay");
        // The value is sent unchecked, so 1 goes as "1" and 2 as "2", and any other int is sent as
        // given.
        map.put("isautopay", String.valueOf(isautopay));
        return apiService.reqAutoPay(MajorEx.securityKeyMethodEnc(map));
    }
}
