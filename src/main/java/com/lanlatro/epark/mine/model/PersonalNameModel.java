/*
 * Wraps the changeUserInfo call that saves one field of the user's profile, selected by type.
 */
package com.lanlatro.epark.mine.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PersonalNameModel extends BaseModel {
    /**
     * Changes the real name (type 0) or the ID-card number (type 1).
     */
    public Observable<ResBase> changeName(String value, int type) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "changeUserInfo");
        // The type goes as its decimal string, so 0 is sent as "0" and 1 as "1"; other values are
        // passed on unchecked.
        map.put("type", String.valueOf(type));
        map.put("value", value);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
