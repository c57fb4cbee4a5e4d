/*
 * Fetches one month card's payment information by id. Two convenience methods fix the isRenew
 * flag, which is sent as "1" or "0", and the result is parsed into CardInfo.
 */
package com.lanlatro.epark.card.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CardDetailsModel extends BaseModel{

    /**
     * Plain detail lookup: the same request with isRenew "0".
     */
    public Observable<CardInfo> getMonthCardInfo(String id){
        return getMonthCardPayInfo(id, false);
    }

    /**
     * Renewal lookup: the same request with isRenew "1".
     */
    public Observable<CardInfo> getMonthCardPayInfo(String id){
        return getMonthCardPayInfo(id, true);
    }

    public Observable<CardInfo> getMonthCardPayInfo(String id, boolean isRenew) {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","getMonthCardPayInfo");
        params.put("monthcardid", id);
        params.put("isRenew", isRenew?"1":"0");
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // Shares the getCardInfo endpoint with CardApplyModel.addMonthCard; only the "method"
        // value differs.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getCardInfo(map);
    }
}
