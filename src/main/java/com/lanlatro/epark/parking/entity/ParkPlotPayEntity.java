package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * Every field, amounts and flags included, is kept as a String, so callers must parse it and
 * expect null when it is absent. Serializable lets the whole entity travel in an Intent or Bundle.
 */
public class ParkPlotPayEntity extends ResBase  implements Serializable {

    //再支付时间
    public String prepayTime;
    //分摊金额
    public String price;
    //优惠后的金额
    public String displayPrice;
    //最终合计金额
    public String amount;
    //已提前支付的部分
    public String prePaymentAmount;
    //二维码的订单号
    public String id;
    //是否入场 有入场时间为true
    public String isparking;
    //订单状态（0未结算(已入场) 1已结算 2 已支付 3未支付（已出场） 4 超时（m） 5 退款中（自己） -1 已撤销  8待支付补交 -2  未入场已结算
    public String orderstatus;
    //场时间
    public String parktime;
    public String receivableprice;
    //是否按秒计费  1  是
    public String chargerule;
    //是否自动缴费
    public String autopay;
    //是否锁定订单 1 锁定
    public String orderlock;
    //是否为灵活调价的停车场  1 是
    public String iscard;
    //分摊车牌
    public String carnumber;
    //订单剩余时间
    public String freeleavetime;
    //命中的优惠券
    public String couponCode;
    //优惠券的面值
    public String couponsAmount;
    //是否在线支付
    public String onlinePay;
    //是否预缴
    public String isPrepay;
    //缓存交易号(代缴)
    public String mebidCacheinfo;
    //车场名
    public String ploname;
    //泊车券 CODE
    public String ticketCode;
    //泊车券 金额
    public String ticketAmount;
    //泊车券使用数量
    public String ticketCount;

}
