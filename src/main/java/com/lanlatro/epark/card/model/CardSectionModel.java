/*
 * Supplies road sections one page at a time for the month-card application, optionally narrowed by
 * the area id carried in the PtrParamInfo.
 */
package com.lanlatro.epark.card.model;

import android.text.TextUtils;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡申请之路段列表
 */
public class CardSectionModel extends PullToRefreshModel<ResBaseList<CardSectionInfo>, PtrParamInfo> {

    /**
     * 请求月卡路段列表
     */
    @Override
    public Observable<ResBaseList<CardSectionInfo>> reqPtrListData(PtrParamInfo param, String page, String rows) {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getSectionListByCantonid");
        // page and rows go out unchanged as pageIndex and pageSize, next to isPage "1".
        params.put("isPage", "1");
        params.put("pageIndex", page);
        params.put("pageSize", rows);
        // TextUtils.isEmpty treats null and "" alike, so without an area id the cantonid key is
        // left out. param itself must not be null, because its field is read.
        if(!TextUtils.isEmpty(param.cantonid))params.put("cantonid",param.cantonid);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getSectionList(map);
    }
}
