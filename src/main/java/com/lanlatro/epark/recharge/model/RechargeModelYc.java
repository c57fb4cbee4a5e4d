/*
 * Builds signed parameter maps for two recharge calls: creating a recharge order and fetching the
 * payment configuration list. Each call starts from MajorEx.getTreeMapByV, adds its own keys, and
 * signs the whole sorted map with securityKeyMethodEnc. Every key must therefore be in place
 * before signing.
 */
package com.lanlatro.epark.recharge.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.bank.cmb.CMBPayAssist;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.PayConfigList;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.model.RechargeModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class RechargeModelYc extends RechargeModel {

    @Override
    public Observable<ResRechargeSubMoney> reqRecharge(ParamPayModel payModel) {
        TreeMap<String, String> requestMap = MajorEx.getTreeMapByV();
        requestMap.put("method", "recharge");
        requestMap.put("channel", payModel.channel);
        requestMap.put("rechargemoney", payModel.rechargemoney);
        //增加支付服务商
        if (payModel.multiPayInfo != null && payModel.multiPayInfo.sub_type != null) {
            requestMap.put("sub_type", payModel.multiPayInfo.sub_type);
            if ("ITEM_PAY_CMB".equals(payModel.multiPayInfo.select_type)) {
                // If the bank app is installed, an app-scheme return URL and way 2 are sent;
                // otherwise a web return URL and way 1 are sent.
                boolean isInstall = CMBPayAssist.getInstance().isAppInstalled(ParkApplication.getInstance());
                requestMap.put("returnUrl", (isInstall ? "yinanparkingcmb://" : "http://parkingcmb"));
                requestMap.put("way", String.valueOf(isInstall ? 2 : 1));
            }
        }
        //security签名
        TreeMap<String, String> sigs = MajorEx.securityKeyMethodEnc(requestMap);
        return apiService.reqRecharge(sigs);
    }

    public Observable<PayConfigList> reqRechargeList() {
        TreeMap<String, String> requestMap = MajorEx.getTreeMapByV();
        requestMap.put("method", "getPayconfigList");
        requestMap.put("applyscene", "1");
        requestMap.put("status", "0");
        //security签名
        TreeMap<String, String> sigs = MajorEx.securityKeyMethodEnc(requestMap);
        // Unlike reqRecharge, which uses the inherited apiService, this call builds its service
        // from ApiBox against HttpUrl.Base_Url_Rx.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).reqPayConfigList(sigs);
    }
}
