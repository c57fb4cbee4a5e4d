package com.lanlatro.epark.trinity.home.entity;

import java.io.Serializable;

/**
 * 津州优惠券停车券
 */
public class CouponHistoryEntity implements Serializable {
    /**
     *优惠券代号
     */
    public String couponname;
    /**
     * 面值。该金额在自主平台状态为“1”或“待支付”的时候才有值
     */
    public String denomination;
    /**
     *其状态为：“0”：待激活“1”：正常“2”：已失效“3”：已用完“4”：已过期“5”：已撤销“6”：异常“R”：已冻结
     */
    public String state;
    /**
     *激活时间
     */
    public long activetime;
    /**
     * 优惠券状态名称(与state对应关系：5：已撤销；1：未使用；0：待支付；2：已过期；3：已用完；4：待激活
     */
    public String statename;
}
