/*
 * Both requests build the same parameters and differ only in the method name. The service is fixed
 * to WalletRefund and refundPhoneNumber is the stored user phone, and each map is passed through
 * securityKeyMethodEnc before sending. addrefund returns the refund amounts, while
 * verifyrefundstatus returns only a base result.
 */
package com.lanlatro.epark.parking.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Wallet requests: the amount frozen by a pending refund, and whether a refund may be applied for.
 */
public class WalletModel extends BaseModel {

    public Observable<ResRefundInfoBean> addrefund() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "getRefundMoney");
        map.put("service", "WalletRefund");
        // The phone is read from SettingPreferences at each call, so the request carries whatever
        // number is stored at that moment.
        map.put("refundPhoneNumber", SettingPreferences.getInstance().getUserPhone());
        return apiService.reqRefundInfo(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> verifyrefundstatus() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "verifyRefundStatus");
        map.put("service", "WalletRefund");
        map.put("refundPhoneNumber", SettingPreferences.getInstance().getUserPhone());
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
