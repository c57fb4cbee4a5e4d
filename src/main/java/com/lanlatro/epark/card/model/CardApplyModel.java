/*
 * Supplies the requests behind a road month-card application: the user's bound plates, the card
 * types of a section, and the submission itself. Each request starts from MajorEx.getTreeMapByV()
 * and sets a "method" name. getBindCarList goes through the inherited apiService, while the other
 * two create a JZApi proxy for HttpUrl.Base_Url_Rx. The submission reads plate, section and
 * card-type fields from the objects the caller passes in, so those must be chosen before it is
 * called.
 */
package com.lanlatro.epark.card.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡申请之扣费信息填写
 */
public class CardApplyModel extends BaseModel {

    /**
     * 获取车牌列表
     */
    public Observable<BindCarModel> getBindCarList(){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getBindedCarnumList");
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // apiService comes from BaseModel, not JZApi, and its response is parsed as BindCarModel.
        return apiService.getBindCarList(map);
    }

    /**
     * 获取月卡类型列表
     * @param sectionid sectionid
     */
    public Observable<ResBaseList<CardTypeInfo>> getCardTypeList(String sectionid){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","getMonthCardTypeList");
        params.put("sectionid", sectionid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getCardTypeList(map);
    }

    /**
     * 一卡办理
     *
     * @param monthcardid id
     * @param monthcardorderid 上次未完成订单id
     * @param realname 账户名
     * @param mebtel 手机号
     * @param cardnum 办理月数
     * @param carnumberInfo 选择的车牌
     * @param cardSectionInfo 路段
     * @param carTypeInfo 办理种类
     */
    public Observable<CardInfo> addMonthCard(String monthcardid, String monthcardorderid, String realname, String mebtel, int cardnum, BindCarInfo carnumberInfo, CardSectionInfo cardSectionInfo, CardTypeInfo carTypeInfo){
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method","addMonthCard");
        // Both ids are optional: a null or empty id leaves its key out entirely, so a fresh
        // application can send neither, and only a non-empty earlier order id is forwarded.
        if (monthcardid != null && !monthcardid.isEmpty()){
            params.put("monthcardid", monthcardid);
        }
        if (monthcardorderid != null && !monthcardorderid.isEmpty()){
            params.put("monthcardorderid", monthcardorderid);
        }
        params.put("realname", realname);
        params.put("mebtel", mebtel);
        // The month count goes out as a decimal string under the key cardNum; for example, 6
        // becomes "6".
        params.put("cardNum", String.valueOf(cardnum));//办理月份说明
        // carnumberInfo, cardSectionInfo and carTypeInfo are dereferenced directly, so a null one
        // throws NullPointerException before any request is built.
        params.put("carnumber", carnumberInfo.getCarnumber());//车牌
        params.put("cantonid", cardSectionInfo.getCantonid());
        params.put("areaid", cardSectionInfo.getAreaid());//区id
        params.put("sectionid", cardSectionInfo.getSectionid());//街道id
        params.put("cardtypeid", carTypeInfo.getCardtypeid());//月卡类型
        params.put("unitprice", carTypeInfo.getUnitprice());//办理价格
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // The created card comes back parsed as CardInfo through the shared getCardInfo endpoint.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getCardInfo(map);
    }
}
