package com.lanlatro.epark.publics.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.entity.CheckPhoneEntity;
import com.lanlatro.epark.http.mode.GetSecurityCodeModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests shared by several screens.
 */
public class PubModel extends BaseModel {

    /**
     * Whether the phone may register.
     */
    public Observable<CheckPhoneEntity> reqPhoneExist(String phone) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "checkPhone");
        map.put("tel", phone);
        return apiService.reqPhoneExist(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Sends an SMS code to the phone; type names what it is for (e.g. "1" register).
     */
    public Observable<GetSecurityCodeModel> reqMsgCode(String phone, String type) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "getSecurityCode");
        map.put("tel", phone);
        map.put("type", type);
        return apiService.reqMsgCode(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Checks the SMS code the user typed against the one sent with codeId.
     */
    public Observable<ResBase> checkMsgCode(String type, String phone, String codeId, String code) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "checkSecurityCode");
        map.put("tel", phone);
        map.put("type", type);
        map.put("securitycodeid", codeId);
        map.put("securitycode", code);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The address of the web page with this flag (e.g. "userprotocol").
     */
    public Observable<com.lanlatro.epark.http.entity.HtmlAddressEntity> reqHtmlAddress(String flag) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "getHtmlAddress");
        map.put("flag", flag);
        return apiService.reqHtmlAddress(MajorEx.securityKeyMethodEnc(map));
    }
    /**
     * The recharge limits of one payment and the user's balance.
     */
    public Observable<com.lanlatro.epark.http.mode.ResLimitRecharge> reqLimitRecharge() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getRechargeLimit");
        return apiService.reqLimitRecharge(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Tells the service that the promotion with this id was shown.
     */
    public Observable<ResBase> reqActShow(String id) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "actShow");
        map.put("id", id);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The total refunded to the user's phone.
     */
    public Observable<com.lanlatro.epark.parking.entity.ResRefundInfoBean> getCalculateTotalRefundByPhoneNumber() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "getCalculateTotalRefundByPhoneNumber");
        map.put("service", "WalletRefund");
        map.put("refundPhoneNumber", com.lanlatro.epark.db.SettingPreferences.getInstance().getUserPhone());
        return apiService.reqRefundInfo(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The service's parameters of one kind (e.g. "rechargecoupon").
     */
    public Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.publics.bean.ResParameterInfo>> reqParameterList(String type) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getParameterList");
        map.put("type", type);
        return apiService.reqParameterList(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The signed-in user's account, with the wallet balance.
     */
    public Observable<com.lanlatro.epark.http.mode.UserModel> reqUserBalance() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getUserAccount");
        return apiService.reqUserAccount(MajorEx.securityKeyMethodEnc(map));
    }
}
