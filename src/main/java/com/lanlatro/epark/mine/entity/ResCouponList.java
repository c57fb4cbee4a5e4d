package com.lanlatro.epark.mine.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * The user's coupons as getMebCouponList answers them, in {@code data}.
 */
public class ResCouponList extends ResBaseList<ResCouponEntity> {
}
