/*
 * Builds the plate-binding requests: the bound plate list, a bindCarnum request, an unBindCarnum
 * request and a certificate-photo upload. Each one starts from getTreeMapByV, adds its keys,
 * passes the map through securityKeyMethodEnc and sends the result. The bindCarnum request goes
 * through ApiBox at Base_Url_Rx, while the others use the apiService inherited from BaseModel.
 * Each returns an Observable for the caller to subscribe to.
 */
package com.lanlatro.epark.trinity.home.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.api.ApiBox;
import com.ecar.ecarnetwork.http.exception.UserException;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.util.TagUtil;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class BindPlatesModelSub extends BaseModel {

    //获取理论上绑定过的车牌列表
    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "getBindedCarnumList");
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        // Sends only the method key beyond the base map.
        return apiService.getBindCarList(args);
    }

    /**
     * Despite its name, this sends method bindCarnum, the bind request whose reply is a
     * BindCarResult.
     */
    public Observable<BindCarResult> reqUnBindCar(String plateNumber, String plateColor, String verifyid, String isAppeal, String picUrl) {

        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "bindCarnum");
        conn.put("carnumber", plateNumber);
        conn.put("isAppeal", isAppeal);
        // picurl and verifyid are optional here and are left out of the map when null; carnumber,
        // isAppeal and carplatecolor are always put.
        if (picUrl != null)
            conn.put("picurl", picUrl);
        conn.put("carplatecolor", plateColor);
        if (verifyid != null)
            conn.put("verifyid", verifyid);
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).reqUnBindCar(args);
    }

    /**
     * 解绑车牌
     * @param plateNumber
     * @param plateColor
     * @param verifyid
     * @return
     */
    public Observable<ResBase> unBindCar(String plateNumber, String plateColor, String verifyid, String isAppeal,String picUrl) {

        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "unBindCarnum");
        conn.put("carnumber", plateNumber);
        conn.put("isAppeal", isAppeal);
        conn.put("picurl", picUrl);
        conn.put("carplatecolor", plateColor);
        if (verifyid != null)
            conn.put("verifyid", verifyid);
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn);
        // This uses the same reqUnBindCar service method as the bind request, but through
        // apiService and with method unBindCarnum.
        return apiService.reqUnBindCar(args);
    }

    public Observable<ResBase> upLoadHeadPic(String path, String fileName) {

        TreeMap<String, String> conn = MajorEx.getTreeMapByV();
        conn.put("method", "upLoadImgForJingzhou");
        conn.put("module", "sys");
        conn.put("service", "File");
        conn.put("type", "carnumVerify");
        conn.put("fileName", fileName);
        // This call passes false as a second argument, unlike the other requests in this file.
        TreeMap<String, String> args = MajorEx.securityKeyMethodEnc(conn,false);
        File file = new File(path);
        MultipartBody.Part body = null;

        // The exception is thrown right away, before any Observable exists, so callers must catch
        // it around the call and not only in onError.
        if (!file.exists()) {
            throw new UserException("文件不存在");
        } else {
            TagUtil.showLogError("file exists");
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // fileName is used both as a map parameter and as the multipart file name, under the
            // part name content.
            body = MultipartBody.Part.createFormData("content", fileName, requestBody);
        }
        // Uploads go to Base_Url_upClientEx rather than the Rx base URL.
        return apiService.uploadPic(HttpUrl.Base_Url_upClientEx, args, body);
    }

}
