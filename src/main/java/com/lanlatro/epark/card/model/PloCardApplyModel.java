/*
 * Builds the requests for a parking-lot card application: the user's bound plates, the card types
 * one parking-lot company offers, and the submission. The card-type and submission calls add
 * service "PloCard" next to the method name, run the map through MajorEx.securityKeyMethodEnc and
 * go out through JZApi. The plate list uses BaseModel's apiService instead.
 */
package com.lanlatro.epark.card.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloCardApplyModel extends BaseModel {


    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getBindedCarnumList");
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return apiService.getBindCarList(map);
    }

    /**
     * 获取月卡类型列表
     *
     * @param cid 停车场公司id
     */
    public Observable<ResBaseList<PloCardTypeInfo>> getCardTypeList(String cid) {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getCardTypeList");
        // The "service" key is sent in addition to "method"; the road-card requests in
        // CardApplyModel send only "method".
        params.put("service", "PloCard");
        params.put("cid", cid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getPloCardTypeList(map);
    }


    /**
     * 一卡办理
     *
     * @param cardnum  办理月份数
     */
    public Observable<PloCardInfo> addCard(String cardid, String realname, String tel, int cardnum, PloSearchInfo searchInfo, BindCarInfo carnumberInfo, PloCardTypeInfo cardSectionInfo) {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "addCard");
        params.put("service", "PloCard");
        // Only a non-empty cardid is sent; null or "" leaves the key out.
        if (cardid != null && !cardid.isEmpty()) {
            params.put("cardid", cardid);
        }
        params.put("realname", realname);//请求办理参数,账户名
        params.put("tel", tel);//请求办理参数,手机号
        // The int month count goes out under "number" (for example, 12 becomes "12"), while the
        // separate "cardnum" key below carries the chosen card type's getNumber() value.
        params.put("number", String.valueOf(cardnum));//请求办理参数,办理月数
        // searchInfo, carnumberInfo and cardSectionInfo are dereferenced without checks, so any
        // null throws NullPointerException before the request is built.
        params.put("cid", searchInfo.getComid());//停车场公司id
        params.put("ploid", searchInfo.getId());//停车场id
        params.put("carnumber", carnumberInfo.getCarnumber());//请求办理参数,车牌
        params.put("itemtype", cardSectionInfo.getCardtypeid());//请求办理参数,月卡类型
        params.put("unitprice", cardSectionInfo.getUnitprice());//请求办理参数,价格
        params.put("cardnum", cardSectionInfo.getNumber());

        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // The submission result is parsed into PloCardInfo through getPloCardInfo.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getPloCardInfo(map);
    }
}
