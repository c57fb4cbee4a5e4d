package com.lanlatro.epark.merchant.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Fields are public with no getters and are read directly.
 */
public class QREntity extends ResBase {

    /**
     * ticketsname : 商券名称
     * url : 二维码连接地址
     */

    public String ticketsname;
    public String url;
    public String ploname; //车场名字
    public String autorefresh;  //是否自动刷新
    public String refreshtime;  //刷新时间
}
