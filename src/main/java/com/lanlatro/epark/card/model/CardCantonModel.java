/*
 * Supplies the area list for a month-card application as a pull-to-refresh data source, sending
 * only the getAreainfoByComid method name.
 */
package com.lanlatro.epark.card.model;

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
 * 月卡申请之区域列表
 */
public class CardCantonModel extends PullToRefreshModel<ResBaseList<CardSectionInfo>, PtrParamInfo> {

    /**
     * 请求月卡区域列表
     */
    @Override
    public Observable<ResBaseList<CardSectionInfo>> reqPtrListData(PtrParamInfo param, String page, String rows) {
        // param, page and rows are never read and no paging keys are sent, so every call requests
        // the same full list whatever page is passed.
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getAreainfoByComid");
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        // Results are parsed into CardSectionInfo items through the getSectionList endpoint that
        // CardSectionModel also uses.
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getSectionList(map);
    }
}
