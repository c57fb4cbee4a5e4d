package com.lanlatro.epark.loginoff.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class LogoffModel extends BaseModel {
    /**
     * Logs the signed-in user's account off, proven by the SMS code sent with codeId.
     */
    public Observable<ResBase> reqLogoff(String codeId, String code, String reason) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "applyLogoff");
        map.put("securitycodeid", codeId);
        map.put("securitycode", code);
        map.put("reason", reason);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
