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
    /** Road (section) name, plate colour name, the order's whole amount (yuan). */
    public String secname;
    public String carplatecolorname;
    public String total;
    /** Entry and exit time, epoch ms. */
    public long intime;
    public long outtime;
}
