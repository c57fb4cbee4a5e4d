/*
 * Builds the signed account request the same way: common parameters, then the method name, then
 * securityKeyMethodEnc, and apiService sends the map it returns.
 */
package com.lanlatro.epark.trinity.main.model;

import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class MineModel extends BaseModel {
    /**
     * The signed-in user's account.
     */
    public Observable<UserModel> reqUserAccount() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getUserAccount");
        map = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqUserAccount(map);
    }
}
