/*
 * Requests one page of the user's complaints by sending getComplaintList with the page index and
 * size in a signed parameter map.
 */
package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's past feedback, newest first, a page at a time.
 */
public class FeedbackHistoryModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<ResFeedbackInfo>> reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getComplaintList");
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // Unlike the invoice record request, no type filter or isPage flag is sent, and param is
        // not read at all.
        return apiService.reqFeedbackList(MajorEx.securityKeyMethodEnc(map));
    }
}
