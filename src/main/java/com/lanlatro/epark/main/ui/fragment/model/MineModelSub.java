/*
 * Adds to the mine screen model one request that looks up a merchant by the user's phone number
 * and returns the reply as an Rx Observable.
 */
package com.lanlatro.epark.main.ui.fragment.model;

import android.util.Log;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.main.model.MineModel;

import java.util.TreeMap;

import rx.Observable;

public class MineModelSub extends MineModel {

    /**
     * Module, service and method together name the merchant lookup on the server. The phone goes
     * under "tel", and the map is encoded before the JZApi call, as in the other models.
     */
    public Observable<MerchantInfo> getMerchantByUserPhone(String userphone) {
        TreeMap<String, String> securityMap = MajorEx.getTreeMapByV();
        securityMap.put("module", "std");
        securityMap.put("service", "Merchant");
        securityMap.put("method", "getMerchantByUserPhone");
        securityMap.put("tel",userphone);
        // Logs the base URL at error level each time a lookup is built.
        Log.e("MerchantByUserPhone: ",""+HttpUrl.Base_Url_Rx );
        securityMap = MajorEx.securityKeyMethodEnc(securityMap);

        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getMerchantByUserPhone(securityMap);    }
}
