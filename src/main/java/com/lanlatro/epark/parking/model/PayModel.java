/*
 * Builds the request maps for parking payment calls and returns each server reply as an rx
 * Observable. Every method starts from MajorEx.getTreeMapByT and adds a "method" entry plus its
 * own fields. Some methods then pass the map through MajorEx.getComId. Each then hands
 * MajorEx.securityKeyMethodEnc's result to an apiService call. Because the map is a TreeMap, keys
 * stay in sorted order whatever order they are put in, and putting a key twice keeps the last
 * value. The methods share no state beyond two constant strings, so they can be called in any
 * order.
 */
package com.lanlatro.epark.parking.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PayModel extends BaseModel {

    /**
     * Values for the rechargeType argument of reqChargeNum; they are instance fields, so callers
     * reach them through a PayModel object.
     */
    public final String RECHARGE_TYPE_BACK = "1";
    public final String RECHARGE_TYPE_MONTH = "2";

    /**
     * Sends a "recharge" request. rechargeType is used only when param.arrearid is non-empty: then
     * both rechargetype and rechargeid are sent, otherwise neither is, and the request names no
     * order.
     */
    public Observable<ResRechargeSubMoney> reqChargeNum(ParamPayModel param, String rechargeType) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "recharge");//方法名
        map.put("channel", String.valueOf(param.channel));//充值通道（0：微信 1：支付宝 2：银联 3：银联云闪付  ，默认银联）
        map.put("rechargemoney", param.rechargemoney);//支付金额
        map.put("issubstitute", param.issubstitute);
        if(!TextUtils.isEmpty(param.arrearid)){
            map.put("rechargetype", rechargeType);//订单类型 （1:订单欠费 2:包月)
            map.put("rechargeid", param.arrearid);//需要支付的欠费订单id
        }
        if(!TextUtils.isEmpty(param.couponno))map.put("couponno", param.couponno);//0元抵用码
        // param.multiPayInfo may be null here; sub_type is added only when both it and its
        // sub_type are present.
        if (param.multiPayInfo != null && param.multiPayInfo.sub_type != null) {
            map.put("sub_type", param.multiPayInfo.sub_type);//1安卓  2IOS
        }
        // The request sent is the map returned by securityKeyMethodEnc, not the one built above,
        // so every entry must be put before this call to go out.
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqChargeNum(requestMap);
    }

    /**
     * Pays the order given by param.arrearid, sent under the key orderid; issubstitute is sent as
     * given and couponno only when non-empty.
     */
    public Observable<ResBase> reqArrearsPay(ParamPayModel param) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "arrearsPay");
        map.put("orderid", param.arrearid);
        map.put("issubstitute", param.issubstitute);
        if(!TextUtils.isEmpty(param.couponno))map.put("couponno", param.couponno);//0元抵用码
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqArrearsPay(requestMap);
    }

    /**
     * Same method entry and apiService call as reqArrearsPay; the only extra entry is
     * goveCouponType, fixed to "1".
     */
    public Observable<ResBase> reqArrearsPay_gov(ParamPayModel param) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "arrearsPay");
        map.put("orderid", param.arrearid);
        map.put("issubstitute", param.issubstitute);
        //政府优惠券优惠优惠参数
        map.put("goveCouponType", "1");//政府抵扣券类型
        if(!TextUtils.isEmpty(param.couponno))map.put("couponno", param.couponno);//电子购物券码
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqArrearsPay(requestMap);
    }

    /**
     * Requests a renewal at berthCode for renewTime, with the comid entry added through
     * MajorEx.getComId.
     */
    public Observable<ResPark> reqApplyRenew(String berthCode, String renewTime, String comid) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "parkRenew");//方法名
        map.put("berthcode", berthCode);//泊位编号
        map.put("applyduration", renewTime);//申请时长
        // getComId's return value is assigned back to map, so the entries sent are whatever map it
        // returns, not necessarily the one built above.
        map = MajorEx.getComId(map, comid);
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqApplyRenew(requestMap);
    }

    /**
     * multiPayInfo must be non-null, since its paytype is read without a check; its channel and
     * sub_type are each sent only when non-null.
     */
    public Observable<ResRechargeSubMoney> prepaymentParkingPay(String berthCode, String applyDuration, String vehicletype,
                                                                String price, String applytype, String comid, String couponCode
            , BindCarInfo mBindCarInfo, MultiPayInfo multiPayInfo) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "prepaymentParkingPay");//方法名
        map.put("berthcode", berthCode);//泊位编号
        map.put("applyduration", applyDuration);//申请时长
        map.put("vehicletype", vehicletype);//车辆类型
        map.put("price", price);//价格（元）
        map.put("applytype", applytype);//申请类型
        map.put("paytype", multiPayInfo.paytype); //支付类型
        if(multiPayInfo.channel != null) {map.put("channel", multiPayInfo.channel);}//【可空】 0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联】
        if(multiPayInfo.sub_type != null) {map.put("sub_type", multiPayInfo.sub_type);}//支付类型子单位 1安卓  2IOS

        if(!TextUtils.isEmpty(couponCode))map.put("couponno", couponCode);
        // carplate is sent only when a bound car is given and its number is non-null; an empty
        // number still goes out.
        if(mBindCarInfo!=null){
            String carnumber =mBindCarInfo.getCarnumber();
            if(carnumber!=null){
                map.put("carplate", carnumber);//车牌
            }
        }
        map = MajorEx.getComId(map, comid);
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.prepaymentParkingPay(requestMap);
    }

    /**
     * 在停订单结束后付款
     */
    public Observable<ResRechargeSubMoney> payOrderUnderway(String orderId, String comid, String orders, String issubstitute
            , String ordermebid, String exmebid, String memexpirationdate, String memcode, String orderNo, String applyPrice,
                                                            MultiPayInfo multiPayInfo) {
        // multiPayInfo must be non-null, since paytype is read from it without a check.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "payOrderUnderway");//方法名
        map.put("orderid", orderId);//订单ID
        // issubstitute is left out entirely when null or empty, while ordermebid and applyprice
        // below are put in every case through MajorEx.getNotEmptyStr.
        if(!TextUtils.isEmpty(issubstitute))
            map.put("issubstitute", MajorEx.getNotEmptyStr(issubstitute));//是否替其他车辆支付，0是，1否
        map.put("ordermebid", MajorEx.getNotEmptyStr(ordermebid));//停车记录id

        map.put("applyprice", MajorEx.getNotEmptyStr(applyPrice));//支付金额

        map.put("paytype", multiPayInfo.paytype); //支付类型
        if(multiPayInfo.channel != null) {map.put("channel", multiPayInfo.channel);}//【可空】 0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联】
        if(multiPayInfo.sub_type != null) {map.put("sub_type", multiPayInfo.sub_type);}//支付类型子单位 1安卓  2IOS

        map = MajorEx.getComId(map, comid);
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * Builds a parkFreePay request from info alone: orderid, couponno when non-empty, and the
     * comid entry from info.comid. No payment-channel fields are added.
     */
    public Observable<ResRechargeSubMoney> parkFreePay(ResOrderInfo info) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "parkFreePay");//方法名
        map.put("orderid", MajorEx.getNotEmptyStr(info.orderid));
        if(!TextUtils.isEmpty(info.couponno)){
            map.put("couponno", info.couponno);
        }
        map = MajorEx.getComId(map, MajorEx.getNotEmptyStr(info.comid));
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        // The reply comes through the same apiService.payOrderUnderway call as the other payment
        // methods below; the requests differ by their method entry.
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * Same request as parkFreePay plus goveCouponType "1", carnumber and goveShopDeductionfee; the
     * two String arguments are sent as given, with no empty check.
     */
    public Observable<ResRechargeSubMoney> parkFreePay_gov(String carNumber, String goveShopDeductionFee,ResOrderInfo info) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "parkFreePay");//方法名
        map.put("orderid", MajorEx.getNotEmptyStr(info.orderid));//订单id
        if(!TextUtils.isEmpty(info.couponno)){
            map.put("couponno", info.couponno);//平台0元抵用券券码
        }
        //政府优惠券优惠优惠参数
        map.put("goveCouponType", "1");//政府抵扣券类型
        map.put("carnumber", carNumber);//车牌号码
        map.put("goveShopDeductionfee", goveShopDeductionFee);//抵扣金额
        map = MajorEx.getComId(map, MajorEx.getNotEmptyStr(info.comid));
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * 在停订单结束后付款
     */
    public Observable<ResRechargeSubMoney> prepaymentparkFreePay(ResOrderInfo info, String price, MultiPayInfo multiPayInfo) {
        // info and multiPayInfo must both be non-null, as fields of each are read without a check.
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "prepaymentparkFreePay");//方法名
        map.put("orderid", MajorEx.getNotEmptyStr(info.orderid));//订单ID
        // Here getComId runs before the remaining entries are put, so the coupon, payment and
        // price entries go into whatever map it returned.
        map = MajorEx.getComId(map, MajorEx.getNotEmptyStr(info.comid));
        if(!TextUtils.isEmpty(info.couponno)){
            map.put("couponno", info.couponno);
        }

        map.put("paytype", multiPayInfo.paytype); //支付类型
        if(multiPayInfo.channel != null) {map.put("channel", multiPayInfo.channel);}//【可空】 0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联】
        if(multiPayInfo.sub_type != null) {map.put("sub_type", multiPayInfo.sub_type);}//支付类型子单位 1安卓  2IOS

        map.put("price", MajorEx.getNotEmptyStr(price));//支付金额
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    /**
     * Unlike the calls above, this also sets module and service entries, and it identifies the
     * purchase by monthcardid and shouldpay rather than an order id.
     */
    public Observable<ResRechargeSubMoney> payMonthCardOrder(String monthCardId, String shouldPay, MultiPayInfo multiPayInfo) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("module", "xianapp");
        map.put("service", "XaAppCard");
        map.put("method", "payXaMonthCardOrder");
        map.put("monthcardid", MajorEx.getNotEmptyStr(monthCardId));//包月id
        map.put("shouldpay", MajorEx.getNotEmptyStr(shouldPay));//支付金额

        map.put("paytype", multiPayInfo.paytype); //支付类型
        if(multiPayInfo.channel != null) {map.put("channel", multiPayInfo.channel);}//【可空】 0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联】
        if(multiPayInfo.sub_type != null) {map.put("sub_type", multiPayInfo.sub_type);}//支付类型子单位 1安卓  2IOS
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

    //重新约卡支付
    public Observable<ResRechargeSubMoney> payMonthCardOrderRenew(String monthCardId, String sourceOrder,
                                                                  String idAppDiscountType, String idAppBizzValue, String shouldPay, MultiPayInfo multiPayInfo) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("module", "xianapp");
        map.put("service", "XaAppCard");
        // Uses payPlusXaMonthCardOrder with the same module and service as payMonthCardOrder,
        // adding orderid, cardtypeid and sectionid; every String argument goes through
        // MajorEx.getNotEmptyStr.
        map.put("method", "payPlusXaMonthCardOrder");
        map.put("shouldpay", MajorEx.getNotEmptyStr(shouldPay));
        map.put("monthcardid", MajorEx.getNotEmptyStr(monthCardId));
        map.put("orderid", MajorEx.getNotEmptyStr(sourceOrder));//原订单编号
        map.put("cardtypeid", MajorEx.getNotEmptyStr(idAppDiscountType));//停车券id
        map.put("sectionid", MajorEx.getNotEmptyStr(idAppBizzValue));//停车区间id
        map.put("paytype", multiPayInfo.paytype); //支付类型
        if(multiPayInfo.channel != null) {map.put("channel", multiPayInfo.channel);}//【可空】 0：微信 1：支付宝 2：银联 3：银联云闪付 5：微信小程序  ，默认银联】
        if(multiPayInfo.sub_type != null) {map.put("sub_type", multiPayInfo.sub_type);}//支付类型子单位 1安卓  2IOS
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.payOrderUnderway(requestMap);
    }

}
