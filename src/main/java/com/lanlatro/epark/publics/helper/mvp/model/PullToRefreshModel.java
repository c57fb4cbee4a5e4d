package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.PtrParamInfo;

import rx.Observable;

/**
 * The model of a pull-to-refresh list: fetches one page of it.
 *
 * @param <R> the answer, a {@link com.lanlatro.epark.publics.bean.ResBaseList}
 * @param <P> the request filters
 */
public abstract class PullToRefreshModel<R, P extends PtrParamInfo> extends BaseModel {

    /** One page; pageIndex counts from 1. */
    public abstract Observable<R> reqPtrListData(P param, String pageIndex, String pageSize);
}
