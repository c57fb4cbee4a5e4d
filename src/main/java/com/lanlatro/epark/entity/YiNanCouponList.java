/*
 * Coupon list response built on a generic list base. It adds couponData, which groups coupons into
 * usable, claimable and expired lists.
 */
package com.lanlatro.epark.entity;

import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.io.Serializable;
import java.util.List;

public class YiNanCouponList extends ResBaseList<ResCouponEntitySub> implements Serializable {
    
    public Entity couponData;
    
    /**
     * Plain holder for the three lists. Any of them stays null when the response leaves it out.
     */
    public static class Entity implements Serializable {
        /**可用优惠券*/
        public List<ResCouponEntitySub> usablelist;
        /**可领用优惠券*/
        public List<ResCouponEntitySub> dusablelist;
        /**过期或<del>不可用</del>优惠券*/
        public List<ResCouponEntitySub> overdatelist;
    }
}
