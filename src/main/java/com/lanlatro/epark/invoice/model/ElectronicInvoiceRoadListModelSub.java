/*
 * Builds the parameters for one page of an invoicing-plan list and returns the service call as an
 * Observable. The method name is chosen first by whether the configuration divides invoices by
 * canton, then by the list type. Paging fields are added, and the map passes through
 * MajorEx.securityKeyMethodEnc before the request is made.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceList;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ElectronicInvoiceRoadListModelSub extends PullToRefreshModel {
    @Override
    public Observable<ResElectronicInvoiceList>reqPtrListData (PtrParamInfo paramInfo, String pageIndex, String pageSize){
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        if (Configurator.support().isNeedDivideInvoiceArea()){
            treeMap.put("method", "getInvoicingPlansByCantonid");
            treeMap.put("cantonid", MajorEx.getNotEmptyStr(paramInfo.cantonid));
        }else {
            treeMap.put("method", "getInvoicingPlans");
        }

        // Types "1" to "4" overwrite the method picked above but keep any cantonid already put;
        // for example, type "2" always sends getPloInvoicingPlans. Any other type keeps the
        // earlier choice. A null type throws, as a String switch does on null.
        switch (paramInfo.type) {
            case "1":
                treeMap.put("method", "getInvoicingPlans");
                break;
            case "2":
                treeMap.put("method", "getPloInvoicingPlans");
                break;
            case "3":
                treeMap.put("method", "getChargeInvoicingPlans");
                break;
            //月卡
            case "4":
                treeMap.put("method", "getNoInvoiceCardOrder");
                break;
        }

        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("isPage", "1");
        treeMap = MajorEx.securityKeyMethodEnc(treeMap);

        return apiService.reqInvoicingPlansGroupByCanton(treeMap);
    }
}
