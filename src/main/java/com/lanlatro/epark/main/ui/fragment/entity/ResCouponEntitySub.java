/*
 * One coupon as a serializable holder. The class has no setters, so its values come only from
 * whatever fills its fields, such as deserialisation.
 */
package com.lanlatro.epark.main.ui.fragment.entity;

import java.io.Serializable;

/**
 * One coupon in the user's coupon list (getMebCouponListForApp).
 */
public class ResCouponEntitySub implements Serializable {

    private String couponno;
    private String title;
    private String timelimit;
    /**
     * Kept as text, so any arithmetic needs parsing first.
     */
    private String couponvalue;
    private String channellimit;
    private String consumescenelimit;
    /**余额*/
    private String amount;
    /**
     * False unless the source data sets it.
     */
    private boolean usable;

    public String getCouponno() {
        return couponno;
    }

    public String getTitle() {
        return title;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public String getCouponvalue() {
        return couponvalue;
    }

    public String getChannellimit() {
        return channellimit;
    }

    public String getConsumescenelimit() {
        return consumescenelimit;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isUsable() {
        return usable;
    }
}
