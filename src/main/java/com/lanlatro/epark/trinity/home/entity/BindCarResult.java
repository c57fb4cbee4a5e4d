/*
 * Holds the server's reply to a bind or unbind plate request on top of the ResBase fields. Gson
 * fills filename1, filename2 and filename3 from the picurl, secdrivingpic and idcardpic keys.
 */
package com.lanlatro.epark.trinity.home.entity;

import com.ecar.ecarnetwork.bean.ResBase;
import com.google.gson.annotations.SerializedName;

/**
 * 绑定/解绑车牌 结果封装类
 */

public class BindCarResult extends ResBase {
    /**
     * 是否绑定
     * 1：绑定；0：没有绑定
     */
    public String isbind;
    public String carplatecolor;

    public String isAppeal;
    public String plateNumber;
    public String completionid;
    @SerializedName("verifyid")
    public String verifyid;

    /**
     * 车牌----------------------------------------------------------
     */
    /** 车辆照片 */
    @SerializedName("picurl")
    public String filename1;
    /** 驾驶证照 */
    @SerializedName("secdrivingpic")
    public String filename2;
    /** 身份证照 */
    @SerializedName("idcardpic")
    public String filename3;
}
