/*
 * Requests the detail of the orders chosen for an invoice and returns the service's DetailInfo
 * Observable. The order string goes under a key that depends on the order type.
 */
package com.lanlatro.epark.invoice.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class InvoiceDetailModel extends BaseModel {
    /**
     * ploMonOrders is read only when type is 4.
     */
    public Observable<DetailInfo> applyInvoiceOrderDetail(String orders,String ploMonOrders, int type) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "applyInvoiceOrderDetail");
        treeMap.put("service", "Std");

        // Types 1 to 3 send orders as payOrders, ploOrders or chargeOrders. Type 4 sends monOrders
        // and ploMonOrders, each only when it is non-null. Any other type sends no order key.
        switch (type) {
            case 1:
                treeMap.put("payOrders", orders);
                break;
            case 2:
                treeMap.put("ploOrders", orders);
                break;
            case 3:
                treeMap.put("chargeOrders", orders);
                break;
            //月卡
            case 4:
                if (orders != null) {
                    treeMap.put("monOrders", orders);
                }
                if (ploMonOrders != null) {
                    treeMap.put("ploMonOrders", ploMonOrders);
                }
                break;
        }
        treeMap = MajorEx.securityKeyMethodEnc(treeMap);

        return ApiBox.getInstance().createService(JZApi.class,HttpUrl.Base_Url_Rx).applyInvoiceOrderDetail(treeMap);
    }
}
