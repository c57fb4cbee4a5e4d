/*
 * Builds the signed parameter map for one page of invoice records and sends it through the API
 * service; the page index and size come in as strings from the caller.
 */
package com.lanlatro.epark.mine.model;

import android.text.TextUtils;

import com.lanlatro.epark.mine.entity.ResInvoiceRecordEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 开票记录: one page of the user's invoices, of one kind of order when the type is given.
 */
public class ElectronicInvoiceRecordModel extends PullToRefreshModel<ResBaseList<ResInvoiceRecordEntity>, PtrParamInfo> {
    @Override
    public Observable<ResBaseList<ResInvoiceRecordEntity>> reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getInvoiceRecord");
        // For a null or empty param.type, the type key is left out of the request entirely.
        if (!TextUtils.isEmpty(param.type)) {
            treeMap.put("type", param.type);
        }
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        treeMap.put("isPage", "1");
        // Runs after every key has been put, so this step covers all of them; the map it returns
        // is the one sent.
        treeMap = MajorEx.securityKeyMethodEnc(treeMap);
        return apiService.reqInvoiceRecord(treeMap);
    }
}
