/*
 * Holds one coupon as the server sends it, with flags for where it may be used, and defines
 * identity by coupon number so coupons can be compared and kept in hash collections.
 */
package com.lanlatro.epark.mine.entity;

import android.text.TextUtils;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * A user's coupon as the arrears and parking-lot payments use it; also the answer of
 * getUsableCoupon. Plo coupons (泊位券) are the lot tickets.
 */
public class ResCouponEntity extends ResBase {
    /**可用、超消费限制、已过期，与优惠券列表的 couponstatus 取值相同*/
    public static final int COUPON_ENABLE = 2;
    public static final int COUPON_CONSUMPTION_LIMIT = 4;
    public static final int COUPON_OVERDUE = 5;

    public String couponno;
    public String title;
    public String channellimit;
    public String timelimit;
    public String amount;
    public boolean usable;
    /**
     * Takes the values of the constants above.
     */
    public int couponstatus;
    public String tid;
    /**泊位券可用次数，0不限*/
    public int couponscount;
    public String consumelimit;
    /**
     * These four flags have no setters here and are read only through the accessors below.
     */
    private boolean plocoupon;
    private boolean plousable;
    private boolean mixoverlying;
    private boolean roadusable;

    public ResCouponEntity() {
    }

    /**
     * Builds an entry with a status but no coupon number, so isEmptyEntity is true for it.
     */
    public ResCouponEntity(int couponstatus) {
        this.couponstatus = couponstatus;
    }

    /**是否泊位券*/
    public boolean isPloCoupon() {
        return plocoupon;
    }

    /**停车场是否可用*/
    public boolean isPloUsable() {
        return plousable;
    }

    /**是否可与另一种券混合叠加*/
    public boolean isMixOverlying() {
        return mixoverlying;
    }

    /**没有券号的占位条目*/
    public boolean isEmptyEntity() {
        return TextUtils.isEmpty(couponno);
    }

    /**路边停车是否可用*/
    public boolean isRoadUsable() {
        return roadusable;
    }

    /**同一券号即同一张券*/
    @Override
    public boolean equals(Object o) {
        // Equality needs a non-null couponno on this entry; an entry without a number is unequal
        // to every entry, itself included.
        return o instanceof ResCouponEntity && couponno != null && couponno.equals(((ResCouponEntity) o).couponno);
    }

    @Override
    public int hashCode() {
        // Matches equals: entries with the same number hash alike, and a null number hashes to 0.
        return couponno == null ? 0 : couponno.hashCode();
    }
}
