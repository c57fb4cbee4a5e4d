package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * A parking order to pay; a scanned order also has its road, times (ms; duration in seconds) and
 * state (billstate 1 parked, 2 paid, 3 left and waiting for payment).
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
    public String delayfee;
    public String username;
    /** 1 the plate is bound by the member, 2 not. */
    public int isbind;
    public int billstate;
    public long applytime;
    public long duration;
    /** Asked to confirm before paying, when set. */
    public String selfCarnumTips;

    public boolean isShowDialog() {
        return selfCarnumTips != null && !selfCarnumTips.isEmpty();
    }
}
