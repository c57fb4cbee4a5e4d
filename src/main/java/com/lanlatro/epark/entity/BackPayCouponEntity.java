package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Answer of checkCouponBycouponno: what an arrears payment costs with the chosen coupon.
 */
public class BackPayCouponEntity extends ResBase {

    /**实付金额*/
    public String actualpay;
    /**优惠券抵扣金额*/
    public String deductionfee;
}
