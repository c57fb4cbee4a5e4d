/*
 * Holds the reply to the coupon exchange request, which ActiveCouponCardModel.activeCouponCard
 * emits, adding the coupon's name and expiry to ResBase.
 */
package com.lanlatro.epark.trinity.home.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

public class ExchangeCoupon extends ResBase implements Serializable{
    // 兑换成功的优惠券名称
    public String couponname;
    //优惠券到期时间
    public long expirationtime;

}
