/*
 * Builds the request observables for the wallet withdrawal flow: submitting a withdrawal,
 * resubmitting an order, and cancelling one. Each request method fills a TreeMap from a MajorEx
 * factory with fixed service and method keys plus caller data. It passes that map through
 * MajorEx.securityKeyMethodEnc and calls the matching JZApi endpoint on Base_Url_Rx. objectToMap
 * is a separate reflective helper that flattens an object's own fields into strings.
 */
package com.lanlatro.epark.refund.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.refund.entity.RefundResult;
import com.lanlatro.epark.refund.entity.RefundSubmitEntity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

public class RefundModel extends BaseModel {
    //提现申请
    public Observable<RefundResult> refundWalletMoney(RefundSubmitEntity entity) {
        // Unlike the other two requests, this one starts from getTreeMapByT and sets no module
        // key; values come straight from the entity's getters, and TreeMap keeps a null value as
        // null.
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "addOrderFinishRecord");
        treeMap.put("service", "WalletRefund");
        treeMap.put("refundName", entity.getEnc_true_name());//姓名
        treeMap.put("refundAccount", entity.getEnc_bank_no());//银行卡号
        treeMap.put("refundType", "3");//账户类型
        // The phone number is read from saved settings when the request is built, not taken from
        // the entity.
        treeMap.put("refundPhoneNumber", SettingPreferences.getInstance().getUserPhone());//绑定手机号
        // Only withdrawmoney is sent as the amount, even though the form also fills actual_fee and
        // total_fee.
        treeMap.put("refundMoney", entity.getWithdrawmoney());//余额
        treeMap.put("bankName", entity.getBank_name());//银行卡所属的开户行
        treeMap.put("refundReason", entity.getDescribe());//退款原因
        TreeMap<String, String> time = MajorEx.securityKeyMethodEnc(treeMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).refundWalletMoney(time);
    }
    //提现申请
    public Observable<ResBase> updateOrSubmitWithdrawOrder(RefundResult entity) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "updateOrSubmitWithdrawOrder");
        treeMap.put("service","WithdrawOrder");
        treeMap.put("module", "cos");
        treeMap.put("ClientType", "Android");
        // mebid copies the base map's u entry; orderid is read from entity.id, so a null entity
        // throws NullPointerException here before any request is built.
        treeMap.put("mebid",treeMap.get("u"));
        treeMap.put("issubmit","3");//提交类型
        treeMap.put("orderid", entity.id);
        TreeMap<String, String> time = MajorEx.securityKeyMethodEnc(treeMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).updateOrSubmitWithdrawOrder(time);
    }

    /**
     * Reads only fields declared on the object's own class, not inherited ones, and maps each name
     * to String.valueOf of its value, keeping null as null; for fields a=5 and b=null the result
     * is {a="5", b=null}. A field whose read throws is skipped, and any entry named mebidCacheinfo
     * is removed at the end; a null obj throws at getClass.
     */
    public static Map<String, String> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, String> map = new HashMap<String, String>();

        Class<?> clazz = obj.getClass();
        System.out.println(clazz);
        for (Field field : clazz.getDeclaredFields()) {
            // setAccessible lets private fields be read; if a read still fails, the catch blocks
            // below skip that field and go on to the next one.
            field.setAccessible(true);
            String fieldName = field.getName();
            String value = null;
            try {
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
        map.remove("mebidCacheinfo");
        return map;
    }


    //取消提现申请
    public Observable<ResBase> cancelWithdrawOrder(String orderid, String dealpsw, String issubmit) {
        // The order is named only by orderid, and the dealpsw argument is sent under the username
        // key.
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "cancelWithdrawOrder");
        treeMap.put("service","WithdrawOrder");
        treeMap.put("module", "cos");
        treeMap.put("ClientType", "Android");
        treeMap.put("mebid",treeMap.get("u"));
        treeMap.put("orderid", orderid);
        treeMap.put("username",dealpsw);
        TreeMap<String, String> time = MajorEx.securityKeyMethodEnc(treeMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).cancelWithdrawOrder(time);
    }
}
