package com.lanlatro.epark.publics.helper.mvp.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.base.manage.RxManage;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.listener.OnDataStateListener;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Runs a pull-to-refresh list: loads its pages from the model (a pull down reloads page 1, a pull
 * up adds the next page), binds the rows through the adapter and shows the empty view when there
 * are none.
 */
public abstract class PtrMvpHelper<T> {
    private final PtrParamsInfo params;
    private PtrParamInfo paramInfo;
    private final List<T> listData = new ArrayList<>();
    private final MultiItemTypeAdapter<T> adapter;
    private final RxManage rxManage = new RxManage();
    private IRefreshActionListener extraData;
    private OnDataChangedListener<T> dataChangedListener;
    private OnDataStateListener dataStateListener;
    private int pageIndex = 1;

    public PtrMvpHelper(PtrParamsInfo params) {
        this(params, new PtrParamInfo());
    }

    public PtrMvpHelper(PtrParamsInfo params, PtrParamInfo paramInfo) {
        this.params = params;
        this.paramInfo = paramInfo;
        RecyclerView recyclerView = params.ptrListView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(params.context));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null)
            recyclerView.addItemDecoration(decoration);
        adapter = getMultiItemAdapter(params.context, listData);
        recyclerView.setAdapter(adapter);
        params.ptrListView.setMode(params.ptrMode);
        params.ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reqPage(1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reqPage(pageIndex + 1, false);
            }
        });
        if (params.isLoadData)
            reqLoadData();
    }

    public abstract PullToRefreshModel getPtrModel();

    public abstract MultiItemTypeAdapter<T> getMultiItemAdapter(Activity context, List<T> data);

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public PtrMvpHelper<T> setItemClick(ItemClickListenerForRv listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }

    public PtrMvpHelper<T> setPtrExtraData(IRefreshActionListener listener) {
        extraData = listener;
        return this;
    }

    public PtrMvpHelper<T> setOnDataChangedListener(OnDataChangedListener<T> listener) {
        dataChangedListener = listener;
        return this;
    }

    public PtrMvpHelper<T> setOnDataStateListener(OnDataStateListener listener) {
        dataStateListener = listener;
        return this;
    }

    /** Reloads the first page. */
    public void reqLoadData() {
        reqPage(1, false);
    }

    /** Reloads the first page, with the loading dialog when showLoading. */
    public void reqLoadData(boolean showLoading) {
        reqPage(1, showLoading);
    }

    /** Reloads the first page with these filters. */
    public void reqLoadData(PtrParamInfo paramInfo) {
        this.paramInfo = paramInfo;
        reqPage(1, false);
    }

    /** Shows the rows again (after they were changed in place). */
    public void refreshData(PtrParamInfo paramInfo) {
        adapter.notifyDataSetChanged();
    }

    public void clearData() {
        listData.clear();
        adapter.notifyDataSetChanged();
    }

    public List<T> getListData() {
        return listData;
    }

    public void onDestroy() {
        rxManage.clear();
    }

    @SuppressWarnings("unchecked")
    private void reqPage(final int page, boolean showLoading) {
        Observable<ResBaseList> req = getPtrModel().reqPtrListData(paramInfo, String.valueOf(page), String.valueOf(params.pageSize));
        rxManage.add(req.compose(RxUtils.<ResBaseList>getScheduler(showLoading, params.iView))
                .subscribe(new BaseSubscriber<ResBaseList>(params.context, params.iView) {
                    @Override
                    protected void onUserSuccess(ResBaseList result) {
                        onPage(page, result);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        onFail(ex.getResObj() instanceof ResBaseList ? (ResBaseList) ex.getResObj() : null);
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        onFail(null);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    private void onPage(int page, ResBaseList result) {
        params.ptrListView.onRefreshComplete();
        if (extraData != null)
            result = extraData.onPtrSucEtrData(result);
        if (page == 1) {
            if (extraData != null)
                result = extraData.onPtrSucEtrData2(result);
            listData.clear();
        } else if (extraData != null) {
            result = extraData.onADDPtrSucEtrData(listData, result);
        }
        if (result != null && result.data != null && !result.data.isEmpty()) {
            listData.addAll(result.data);
            pageIndex = page;
        }
        adapter.notifyDataSetChanged();
        showEmpty();
        if (listData.isEmpty() && dataStateListener != null)
            dataStateListener.onNoData();
        if (dataChangedListener != null)
            dataChangedListener.onDataChanged(listData);
        if (extraData != null)
            extraData.onPtrAllData(listData);
    }

    private void onFail(ResBaseList result) {
        params.ptrListView.onRefreshComplete();
        showEmpty();
        if (extraData != null)
            extraData.onPtrFailEtrData(result);
    }

    private void showEmpty() {
        if (params.emptyView != null)
            params.emptyView.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Told of the rows after each answer. */
    public interface OnDataChangedListener<T> {
        void onDataChanged(List<T> data);
    }

    /** What the list is shown in and how it loads. */
    public static class PtrParamsInfo {
        IView iView;
        Activity context;
        PullToRefreshRecyclerView ptrListView;
        ListNoDataView emptyView;
        boolean isLoadData = true;
        int pageSize = 10;
        PullToRefreshBase.Mode ptrMode = PullToRefreshBase.Mode.BOTH;

        public PtrParamsInfo IView(IView iView) {
            this.iView = iView;
            return this;
        }

        public PtrParamsInfo Context(Activity context) {
            this.context = context;
            return this;
        }

        public PtrParamsInfo ptrListView(PullToRefreshRecyclerView ptrListView) {
            this.ptrListView = ptrListView;
            return this;
        }

        public PtrParamsInfo emptyView(ListNoDataView emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public PtrParamsInfo isLoadData(boolean isLoadData) {
            this.isLoadData = isLoadData;
            return this;
        }

        /** 1: rows in a vertical list (the only layout used). */
        public PtrParamsInfo layoutType(int layoutType) {
            return this;
        }

        public PtrParamsInfo pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PtrParamsInfo ptrMode(PullToRefreshBase.Mode ptrMode) {
            this.ptrMode = ptrMode;
            return this;
        }
    }
}
