/*
 * Loads arrears records for a pull-to-refresh list by sending getArrearsStatus with an islist
 * value fixed when the model is constructed.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Description：追缴记录
 */

public class BackRecordModel extends PullToRefreshModel {

    /**
     * Set once in the constructor and sent unchanged on every list request.
     */
    private String islist;

    public BackRecordModel(String islist) {
        this.islist = islist;
    }

    @Override
    public Observable<ResBackRecord> reqPtrListData(PtrParamInfo paraInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> tree = MajorEx.getTreeMapByV();
        tree.put("method", "getArrearsStatus");
        tree.put("islist", islist);
        // The returned map replaces tree, so parameters must be put in before this call to be part
        // of the request.
        tree = MajorEx.securityKeyMethodEnc(tree);
        return apiService.reqBackListData(tree);
    }
}
