/*
 * Fetches one page of payment records for a pull-to-refresh list, passing the caller's page index
 * and size through unchanged.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResContributeRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ContributeListModel extends PullToRefreshModel {

    @Override
    public Observable<ResContributeRecord> reqPtrListData(PtrParamInfo paraInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getPayRecord");
        tree.put("pageIndex", pageIndex);
        tree.put("pageSize", pageSize);
        // paytype and isPage are fixed at "1" on every request from this model.
        tree.put("paytype", "1");
        tree.put("isPage", "1");
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqContributeList(tree);
    }
}
