package com.lanlatro.epark.mine.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * A user's coupon as the arrears and parking-lot payments use it; also the answer of
 * getUsableCoupon. Plo coupons (泊位券) are the lot tickets.
 */
public class ResCouponEntity extends ResBase {

    public String couponno;
    public String amount;
    public boolean usable;
    public int couponstatus;
    public String tid;
    /**泊位券可用次数，0不限*/
    public int couponscount;
    public String consumelimit;
    private boolean plocoupon;
    private boolean plousable;
    private boolean mixoverlying;

    public ResCouponEntity() {
    }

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
}
