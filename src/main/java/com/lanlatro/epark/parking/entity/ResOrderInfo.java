package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * A parking order to pay.
 */
public class ResOrderInfo implements Serializable {
    public String orderid;
    public String comid;
    public String mebid;
    public String berthcode;
    public String carplate;
    public String applyduration;
    /** Amount to pay, yuan. */
    public String shouldpay;
    /** Zero-yuan coupon code, if any. */
    public String couponno;
}
