/*
 * Sends recharge requests and fetches the parameter list keyed "rechargecoupon" through a PubModel
 * that is created on first use. The recharge path builds a map from MajorEx.getTreeMapByV, passes
 * it through MajorEx.securityKeyMethodEnc and returns apiService.reqRecharge.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.bean.ResParameterInfo;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.publics.model.PubModel;

import java.util.TreeMap;

import rx.Observable;

public class RechargeModel extends BaseModel {

    /**
     * Creates the PubModel on the first call and returns that same instance afterwards.
     */
    public PubModel getPubModel() {
        if(pubModel == null) pubModel = new PubModel();
        return pubModel;
    }

    private PubModel pubModel;

    /**
     * 充值
     */
    public Observable<ResRechargeSubMoney> reqRecharge(ParamPayModel param) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "recharge");//方法名
        // channel is put as the given value, unlike PayModel.reqChargeNum, which wraps it in
        // String.valueOf.
        map.put("channel", param.channel);//0：微信 1：支付宝 2：银联 3：银联云闪付  ，默认银联
        map.put("rechargemoney", param.rechargemoney);//支付金额
        // multiPayInfo may be null; sub_type is added only when both it and its sub_type are
        // present.
        if (param.multiPayInfo != null  && param.multiPayInfo.sub_type != null) {
            map.put("sub_type", param.multiPayInfo.sub_type);//1安卓  2IOS
        }
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqRecharge(requestMap);
    }

    public Observable<ResBaseList<ResParameterInfo>> reqParameterList() {
        return getPubModel().reqParameterList("rechargecoupon");
    }

}
