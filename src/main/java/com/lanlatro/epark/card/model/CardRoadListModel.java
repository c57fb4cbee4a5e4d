/*
 * Supplies road month cards one page at a time for a pull-to-refresh list through the
 * getMonthCardListByMebid operation, parsed into CardInfo items.
 */
package com.lanlatro.epark.card.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 月卡路位之月卡列表
 */
public class CardRoadListModel extends PullToRefreshModel<ResBaseList<CardInfo>, PtrParamInfo> {

    /**
     * 请求月卡列表
     */
    @Override
    public Observable<ResBaseList<CardInfo>> reqPtrListData(PtrParamInfo param, String page, String rows) {
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("method", "getMonthCardListByMebid");
        // The paging keys are sent together: isPage "1", plus page and rows passed through
        // unchanged as pageIndex and pageSize, so their numbering base is whatever the caller
        // uses. param is not read.
        params.put("isPage", "1");
        params.put("pageIndex", page);
        params.put("pageSize", rows);
        TreeMap<String, String> map = MajorEx.securityKeyMethodEnc(params);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).getCardList(map);
    }
}
