/*
 * Submits an invoice application built from a ResInvoiceApply and the chosen orders, and returns
 * the service's ResBase Observable. Invoice type, title and email are copied as given, and the
 * company code is sent as taxpayernum through MajorEx.getNotEmptyStr. The order keys follow the
 * type in the same way as the detail request.
 */
package com.lanlatro.epark.invoice.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.mine.entity.ResInvoiceApply;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class InvoiceInputMonthCardModel extends BaseModel {

    public Observable<ResBase> reqApplyInvoice(ResInvoiceApply resInvoiceApply, String orders, String ploMonOrders, int type) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "applyInvoice");

        treeMap.put("invoicetype", String.valueOf(resInvoiceApply.invoicetype));
        treeMap.put("title", resInvoiceApply.title);
        treeMap.put("email", resInvoiceApply.email);
        treeMap.put("taxpayernum", MajorEx.getNotEmptyStr(resInvoiceApply.companyCode));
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
                // Unlike the detail request, this case also skips empty strings, so passing "" for
                // either argument leaves its key out.
                if (orders != null && !orders.isEmpty()) {
                    treeMap.put("monOrders", orders);
                }
                if (ploMonOrders != null && !ploMonOrders.isEmpty()) {
                    treeMap.put("ploMonOrders", ploMonOrders);
                }
                break;
        }
        treeMap = MajorEx.securityKeyMethodEnc(treeMap);
        return apiService.reqComplaint(treeMap);
    }
}
