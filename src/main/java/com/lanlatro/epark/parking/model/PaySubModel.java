/*
 * Adds further payment requests on top of PayModel. Each request method builds a TreeMap from
 * MajorEx.getTreeMapByT and puts its entries. It then passes the map through
 * MajorEx.securityKeyMethodEnc and returns an rx Observable of ResRechargeSubMoney. Most use the
 * inherited apiService. payPloOrderXz instead creates a service on its own base path and flattens
 * a ParkPlotPayEntity into the map with objectToMap. Several methods translate
 * MultiPayInfo.paytype into other keys, so paytype must be non-null wherever it is compared.
 */
package com.lanlatro.epark.parking.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.api.ApiService;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

public class PaySubModel extends PayModel {

    /**
     * Sends payTicketOrder under module app and service Std through the same
     * apiService.reqChargeNum call as PayModel.reqChargeNum; only channel is taken from
     * multiPayInfo.
     */
    public Observable<ResRechargeSubMoney> payTicketOrder(MultiPayInfo multiPayInfo, String ploId, String ticketId, String merchantid
            , String buyNum) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "payTicketOrder");//方法名
        map.put("module", "app");//服务名
        map.put("service", "Std");//服务名
        map.put("ploid", ploId);//停车场id
        map.put("ticketid", ticketId);//场所券Id
        map.put("merchantid", merchantid);//商户Id
        map.put("buynum", buyNum);//购买数量
        map.put("channel", String.valueOf(multiPayInfo.channel));//支付方式
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqChargeNum(requestMap);
    }

    ////////////////////////////////////////余额支付或者可支付的其余第三方支付///////////////////////////////////////////////

    public Observable<ResRechargeSubMoney> reqChargeNum2(ParamPayModel param, String orderId) {
        // The amount comes from param.rechargemoney but is sent under the key total_fee, and
        // couponno is added only when non-empty.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "payArrearOrderOnline");//方法名
        map.put("orderid", orderId);//需要支付的欠费订单id
        map.put("channel", String.valueOf(param.channel));//0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        map.put("total_fee", (param.rechargemoney));//支付金额
        map.put("issubstitute", param.issubstitute);
        if (!TextUtils.isEmpty(param.couponno))
            map.put("couponno", param.couponno);//0元抵用码
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqChargeNum(requestMap);
    }

    /**
     * Overloads the inherited payMonthCardOrder(String, String, MultiPayInfo) with a CardInfo form
     * that sends payMonthCardOnline and no module or service entries.
     */
    public Observable<ResRechargeSubMoney> payMonthCardOrder(CardInfo cardInfo, String shouldPay, MultiPayInfo multiPayInfo) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "payMonthCardOnline");//方法名
        map.put("monthcardid", MajorEx.getNotEmptyStr(cardInfo.getId()));//包月id
        map.put("applyprice", MajorEx.getNotEmptyStr(shouldPay));//支付金额
        // paytype maps to channel as "1" to "0", "3" to "3" and "4" to "1"; any other paytype
        // leaves channel out. For example, paytype "4" sends channel "1". A null paytype throws
        // NullPointerException here.
        if (multiPayInfo.paytype.equals("1"))
            map.put("channel", "0");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        else if (multiPayInfo.paytype.equals("3"))
            map.put("channel", "3");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        else if (multiPayInfo.paytype.equals("4"))
            map.put("channel", "1");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联

        // The paytype key sent is not multiPayInfo.paytype: it is "2" when the card can renew and
        // "1" otherwise, so the caller's paytype reaches the request only through channel.
        map.put("paytype", cardInfo.canRenew() ? "2" : "1");//1:在线支付 2:自动续约 3:余额支付

        map.put("businessType", "1");
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * Same as the CardInfo payMonthCardOrder, except it adds service PloCard and sends
     * businessType "2" instead of "1".
     */
    public Observable<ResRechargeSubMoney> payPloCardOrder(PloCardInfo ploCardInfo, String shouldPay, MultiPayInfo multiPayInfo) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "payMonthCardOnline");//方法名
        map.put("service", "PloCard");//服务名

        map.put("monthcardid", MajorEx.getNotEmptyStr(ploCardInfo.getId()));//包周卡id
        map.put("applyprice", MajorEx.getNotEmptyStr(shouldPay));//支付金额
        if (multiPayInfo.paytype.equals("1"))
            map.put("channel", "0");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        else if (multiPayInfo.paytype.equals("3"))
            map.put("channel", "3");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        else if (multiPayInfo.paytype.equals("4"))
            map.put("channel", "1");//     0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联

        map.put("paytype", ploCardInfo.canRenew() ? "2" : "1");//1:在线支付 2:自动续约 3:余额支付

        map.put("businessType", "2");
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * 多租户包月余额支付
     */
    public Observable<ResRechargeSubMoney> reqArrearsPayBatchByBalance(String orderid, String balance, MultiPayInfo multiPayInfo) {
        // The request carries only the method and orderids entries, with orderid passed through
        // MajorEx.getNotEmptyStr.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "appArrearsPayBatchByBalance");//方法名
        map.put("orderids", MajorEx.getNotEmptyStr(orderid));//需要支付的包月订单
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    public Observable<ResRechargeSubMoney> appArrearsPayBatchByThirdParty(String orderid, String price, MultiPayInfo multiPayInfo) {
        // orderid is sent as rechargeid and price as rechargemoney; channel and sub_type are each
        // added only when non-null, and no paytype entry is sent.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "appArrearsPayBatchByThirdParty");//方法名 包月支付走的rechargeid
        map.put("rechargeid", MajorEx.getNotEmptyStr(orderid));//需要充值的包月id
        map.put("rechargemoney", MajorEx.getNotEmptyStr(price));//支付金额
        if (multiPayInfo.channel != null) {
            map.put("channel", multiPayInfo.channel);//0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联
        }
        if (multiPayInfo.sub_type != null) {
            map.put("sub_type", multiPayInfo.sub_type);//1安卓  2IOS
        }
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }


    /**停车场支付*/
    public Observable<ResRechargeSubMoney> payPloOrderXz(String orderId, String ticketIds, String couponIds, String amount, String
            fee, ParkPlotPayEntity mParkPlotPayEntity,
                                                            String price, MultiPayInfo multiPayInfo) {
        // mParkPlotPayEntity and multiPayInfo must be non-null. The map is filled in a fixed
        // order: base keys, the payment keys, then every entity field, then carnumber, type and
        // the optional lists. Because putAll and put overwrite same-named keys, an entity field
        // sharing a key with an earlier entry replaces it, while the entries put after it win over
        // the entity.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "prepaymentOrder");//方法名
        map.put("service", "Prepayment");
        map.put("module", "tra");
        map.put("orderid", MajorEx.getNotEmptyStr(orderId));//订单id
        // paytype "1" sends iswallet 1 and payType 0; "3" sends payType 2, iswallet 2 and payway
        // 1; "4" sends payType 1 and iswallet 2. Any other value adds none of these, and a null
        // paytype throws on the switch.
        switch (multiPayInfo.paytype) {
            case "1":
                map.put("iswallet", "1");
                map.put("payType", "0");// 支付类型 0 MOP云钱包支付  1 微信支付  2 支付宝支付  3 银联支付
                break;
            case "3":
                map.put("payType", "2");
                map.put("iswallet", "2");
                map.put("payway", "1");
                break;
            case "4":
                map.put("payType", "1");
                map.put("iswallet", "2");
                break;
        }
        map.put("payTypeWay", "2");
        map.put("amount", amount);//:支付车费
        map.put("price", price);
        try {
            // If objectToMap throws, no entity field is merged, but the request still goes out
            // with the other entries.
            map.putAll(objectToMap(mParkPlotPayEntity));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        map.put("carnumber", mParkPlotPayEntity.carnumber);//:车牌
        map.put("type", "1");
        // The picked tickets and coupons.
        if (!TextUtils.isEmpty(ticketIds)) map.put("ticketlist", ticketIds);
        if (!TextUtils.isEmpty(couponIds)) map.put("couponlist", couponIds);
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        // This call uses a service that ApiBox creates for the base URL HttpUrl.Url_Common plus
        // /plo/system/, not the inherited apiService.
        return ApiBox.getInstance().createService(ApiService.class, HttpUrl.Url_Common + "/plo/system/").payOrderUnderway(requestMap);
    }


    /**
     * Copies each field declared directly on obj's runtime class, static ones included, into a map
     * of field name to String.valueOf(value), keeping null values as null. Inherited fields are
     * not included, and a field that cannot be read is skipped. For example, carnumber "A1", count
     * 2 and a set mebidCacheinfo yield {carnumber=A1, count=2}. obj must be non-null.
     */
    public static Map<String, String> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, String> map = new HashMap<>();
        Class<?> clazz = obj.getClass();
        System.out.println(clazz);
        for (Field field : clazz.getDeclaredFields()) {
            // Needed so private fields can be read; without it field.get would throw
            // IllegalAccessException and each such field would be skipped.
            field.setAccessible(true); // 修改访问控制权限
            String fieldName = field.getName();
            String value;
            try {
                // A field of another type is taken as its text.
                Object fieldValue = field.get(obj);
                value = fieldValue == null ? null : String.valueOf(fieldValue);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                continue;
            }
            map.put(fieldName, value);
        }
        // 加密的时候不用加mebidCacheinfo
        map.remove("mebidCacheinfo");
        return map;
    }


}
