package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;

import rx.Observable;

/**
 * Model of a pull-to-refresh list: requests one page of it.
 */
public abstract class PullToRefreshModel extends BaseModel {

    /**
     * One page (numbered from 1) of pageSize rows, with the filters of param.
     */
    public abstract Observable<? extends ResBaseList> reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize);
}
