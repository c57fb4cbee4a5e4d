/*
 * Sends the two coupon requests used at back payment: one asks the server for the best coupon for
 * an amount, the other checks a chosen coupon number against an amount. Both put the method name
 * and arguments in a TreeMap, run it through MajorEx.securityKeyMethodEnc, and return the JZApi
 * observable unsubscribed, so the caller chooses threading and subscription.
 */
package com.lanlatro.epark.arrears.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Describe:
 *      补缴处使用优惠券的model，<br/>
 *      根据补缴金额匹配：获取最优使用指定的优惠券;<br/>
 *      查询指定优惠券：使用优惠券时验证
 */
public class BackPayCouponModel extends BaseModel{
    /**
     * 获取用户最优使用优惠券：'自动根据补交金额匹配'
     * @param shouldpay 应付金额
     */
    public Observable<ResCouponEntity> reqUsableCoupon(String shouldpay){
        TreeMap<String, String> paramMap = MajorEx.getTreeMapByV();
        paramMap.put("method", "getUsableCoupon");
        // The amount is sent as the caller's string unchanged; nothing here formats or checks it.
        paramMap.put("shouldpay", shouldpay);

        TreeMap<String, String> sendMap = MajorEx.securityKeyMethodEnc(paramMap);

        JZApi jzApi = ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx);
        return jzApi.reqUsableCoupon(sendMap);
    }

    /**
     * 通过指定优惠券查询是否可以使用
     * @param shouldpay 应付金额
     * @param couponno 优惠券id
     */
    public Observable<BackPayCouponEntity> reqCheckCouponBycouponno(String shouldpay, String couponno){
        TreeMap<String, String> paramMap = MajorEx.getTreeMapByV();
        paramMap.put("method", "checkCouponBycouponno");
        paramMap.put("couponno", couponno);
        paramMap.put("shouldpay", shouldpay);
        // applytype is always sent as the literal "1" for this check.
        paramMap.put("applytype", "1");

        TreeMap<String, String> sendMap = MajorEx.securityKeyMethodEnc(paramMap);

        JZApi jzApi = ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx);
        return jzApi.reqCheckCouponBycouponno(sendMap);
    }
}
