/*
 * Builds and sends the complaint requests. Each method starts from the map returned by
 * MajorEx.getTreeMapByV, puts the method, module and service routing keys plus its own arguments,
 * runs the map through MajorEx.securityKeyMethodEnc and sends the returned map. Type lists and
 * complaint submissions go through a JZApi service created by ApiBox against Base_Url_Rx, while
 * image uploads go through the inherited apiService against Base_Url_upClientEx. The methods share
 * no state, and the caller decides when a submission follows an upload.
 */
package com.lanlatro.epark.complaint.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.api.ApiBox;
import com.ecar.ecarnetwork.http.exception.UserException;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.TagUtil;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ComplaintTypeModel extends BaseModel {
    public Observable<ResBaseList<String>> getComplaintType() {
        TreeMap<String, String> treeMapByV = MajorEx.getTreeMapByV();
        treeMapByV.put("method", "getOpinionType");
        treeMapByV.put("module", "app");
        treeMapByV.put("service", "CustomerOpinion");
        TreeMap<String, String> treeMapEnc = MajorEx.securityKeyMethodEnc(treeMapByV);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getComplaintTypeEntity(treeMapEnc);
    }

    /**
     * complainttype and content are always put, even when null, while extend1, extend2 and picname
     * are left out of the map entirely when they are null.
     */
    public Observable<ResBase> roComplaint(String complainttype, String extend1, String extend2, String picname, String content) {
        TreeMap<String, String> treeMapByV = MajorEx.getTreeMapByV();
        treeMapByV.put("method", "addComplain");
        treeMapByV.put("module", "app");
        treeMapByV.put("service", "Std");
        treeMapByV.put("complainttype", complainttype);
        if (extend1 != null)
            treeMapByV.put("extend1", extend1);
        if (extend2 != null)
            treeMapByV.put("extend2", extend2);
        if (picname != null)
            treeMapByV.put("picname", picname);
        treeMapByV.put("content", content);
        TreeMap<String, String> treeMapEnc = MajorEx.securityKeyMethodEnc(treeMapByV);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).roComplaint(treeMapEnc);
    }

    /**
     * 上传投诉图片
     */
    public Observable<ResBase> upLoadHeadPic(String path, String fileName) {
        TreeMap<String, String> treeMapByV = MajorEx.getTreeMapByV();
        treeMapByV.put("method", "upLoadImgForJingzhou");
        treeMapByV.put("module", "sys");
        treeMapByV.put("service", "File");
        treeMapByV.put("type", "roComplaint");
        treeMapByV.put("fileName", fileName);
        // Uses the two-argument overload with false, unlike the other requests here.
        TreeMap<String, String> treeMapEnc = MajorEx.securityKeyMethodEnc(treeMapByV, false);
        File file = new File(path);
        // The missing-file check throws UserException directly, before any Observable exists, so
        // the caller sees a thrown exception rather than a stream error.
        if (!file.exists()) {
            throw new UserException("文件不存在");
        }
        TagUtil.showLogError("file exists");
        // The file is sent as a form part named content under fileName, separate from the signed
        // parameter map.
        MultipartBody.Part part = MultipartBody.Part.createFormData("content", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return apiService.uploadPic(HttpUrl.Base_Url_upClientEx, treeMapEnc, part);
    }
}
