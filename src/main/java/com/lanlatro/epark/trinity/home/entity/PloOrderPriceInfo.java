/*
 * Holds two amounts for a parking-lot order after a coupon is applied, both kept as strings,
 * exposed through plain getters and setters alongside the ResBase fields.
 */
package com.lanlatro.epark.trinity.home.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * 停车场优惠券抵扣金额时
 */

public class PloOrderPriceInfo extends ResBase {
    /**
     * 折扣后金额
     */
    private String actualprice;
    /**
     * 优惠金额
     */
    private String discountprice;

    public String getActualprice() {
        return actualprice;
    }

    public void setActualprice(String actualprice) {
        this.actualprice = actualprice;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }
}
