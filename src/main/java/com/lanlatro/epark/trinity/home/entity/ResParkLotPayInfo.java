package com.lanlatro.epark.trinity.home.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * 到场缴费查看停车详情实体
 */

public class ResParkLotPayInfo extends ResBase implements Serializable {


    //车牌号码
    public String carnumber;
    //车位id
    public String cid;
    //停车场名称
    public String ploname;
    //进入时间
    public String intime;
    //订单编号
    public String orderid;
    //隐藏错误分钟
    public String freeleavetime;
    //金额
    public String amount;

}
