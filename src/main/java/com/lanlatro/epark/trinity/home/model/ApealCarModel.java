/*
 * Requests the binding apply detail for a verify id and returns it as an Observable of
 * BindCarDetail. It sends through the ApiBox service at Base_Url_Rx rather than the BaseModel
 * apiService.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;

import java.util.TreeMap;

import rx.Observable;

public class ApealCarModel extends BaseModel {
    public Observable<BindCarDetail> getApplyDetail(String carNumID){
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "getApplyDetail");
        conn.put("verifyid", carNumID);
        // Only the map returned here is sent, so every key is added before this call.
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getApplyDetail(args);
    }
}
