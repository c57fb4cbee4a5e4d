/*
 * Requests one complaint's detail by id: the method and id parameters are signed by
 * MajorEx.securityKeyMethodEnc and sent through a JZApi service against Base_Url_Rx, which returns
 * an Observable of ResFeedbackInfo.
 */
package com.lanlatro.epark.complaint.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class FeedbackDetailsModelNJ extends BaseModel {


    public Observable<ResFeedbackInfo> reqFeedbackInfos(String complaintcode) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        // Unlike ComplaintTypeModel, no module or service keys are put here.
        treeMap.put("method", "getComplaintDetail");
        treeMap.put("id", complaintcode);
        TreeMap<String, String> treeMapEnc = MajorEx.securityKeyMethodEnc(treeMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).reqFeedbackInfos(treeMapEnc);
    }

}
