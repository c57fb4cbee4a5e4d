package com.lanlatro.epark.publics.bean;

/**
 * The request parameters a pull-to-refresh list hands to its model with every page.
 */
public class PtrParamInfo {
    /**优惠券状态，如 "2"、"1,2,4"*/
    public String couponStatus;
    /**按金额筛选可用优惠券*/
    public String couponParamPrice;
    public String keyword;
}
