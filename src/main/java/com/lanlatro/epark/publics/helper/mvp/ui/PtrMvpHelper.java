package com.lanlatro.epark.publics.helper.mvp.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.base.manage.RxManage;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.exception.InvalidException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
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
 * Runs a pull-to-refresh list: asks {@link #getPtrModel()} for page after page of {@link ResBaseList}
 * answers, keeps the rows, binds them through {@link #getMultiItemAdapter}, and shows the empty
 * view while there are none. Pulling down reloads from the first page; pulling up (where the mode
 * allows it) asks for the next page until one comes back short.
 */
public abstract class PtrMvpHelper<T> {
    private static final int PAGE_SIZE = 10;

    private final PtrParamsInfo params;
    private final PtrParamInfo paramInfo;
    private final PullToRefreshModel model;
    private final List<T> listData = new ArrayList<>();
    private final MultiItemTypeAdapter<T> adapter;
    private final RxManage rxManage = new RxManage();
    private IRefreshActionListener extraData;
    private OnDataChangedListener<T> onDataChangedListener;
    private int pageIndex;
    private boolean lastPage;

    public PtrMvpHelper(PtrParamsInfo params, PtrParamInfo paramInfo) {
        this.params = params;
        this.paramInfo = paramInfo;
        model = getPtrModel();
        adapter = getMultiItemAdapter(params.context, listData);
        RecyclerView recyclerView = params.ptrListView.getRefreshableView();
        if (params.layoutType == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(params.context));
        }
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        params.ptrListView.setMode(params.ptrMode);
        params.ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (lastPage) {
                    refreshView.onRefreshComplete();
                } else {
                    load(pageIndex + 1);
                }
            }
        });
        if (params.isLoadData) {
            load(1);
        }
    }

    public abstract PullToRefreshModel getPtrModel();

    public abstract MultiItemTypeAdapter<T> getMultiItemAdapter(Activity context, List<T> list);

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void setItemClick(ItemClickListenerForRv listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setPtrExtraData(IRefreshActionListener extraData) {
        this.extraData = extraData;
    }

    public void setOnDataChangedListener(OnDataChangedListener<T> listener) {
        onDataChangedListener = listener;
    }

    /**
     * The rows loaded so far.
     */
    public List<T> getListData() {
        return listData;
    }

    public void onDestroy() {
        rxManage.clear();
    }

    @SuppressWarnings("unchecked")
    private void load(final int page) {
        Observable<ResBaseList<T>> request = model.reqPtrListData(paramInfo, String.valueOf(page), String.valueOf(PAGE_SIZE));
        rxManage.add(request.compose(RxUtils.<ResBaseList<T>>getScheduler(false, params.iView))
                .subscribe(new BaseSubscriber<ResBaseList<T>>(params.context, params.iView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<T> result) {
                        if (page == 1) {
                            if (extraData != null) {
                                result = extraData.onPtrSucEtrData(result);
                            }
                            listData.clear();
                        }
                        List<T> rows = result.data != null ? result.data : new ArrayList<T>();
                        listData.addAll(rows);
                        pageIndex = page;
                        lastPage = rows.size() < PAGE_SIZE;
                        loaded();
                        if (extraData != null) {
                            extraData.onPtrAllData(listData);
                        }
                        if (onDataChangedListener != null) {
                            onDataChangedListener.onDataChanged(listData);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        failed((ResBaseList) ex.getResObj());
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        failed(null);
                    }

                    @Override
                    protected void onCheckNgisFailed(android.content.Context context, InvalidException ex) {
                        super.onCheckNgisFailed(context, ex);
                        failed(null);
                    }
                }));
    }

    private void failed(ResBaseList result) {
        loaded();
        if (extraData != null) {
            extraData.onPtrFailEtrData(result);
        }
    }

    private void loaded() {
        adapter.notifyDataSetChanged();
        params.ptrListView.onRefreshComplete();
        if (params.emptyView != null) {
            params.emptyView.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Told the whole list after each successful load.
     */
    public interface OnDataChangedListener<T> {
        void onDataChanged(List<T> list);
    }

    /**
     * The views and settings of a list, built fluently.
     */
    public static class PtrParamsInfo {
        private IView iView;
        private Activity context;
        private PullToRefreshRecyclerView ptrListView;
        private ListNoDataView emptyView;
        private boolean isLoadData;
        private int layoutType;
        private PullToRefreshBase.Mode ptrMode = PullToRefreshBase.Mode.PULL_FROM_START;

        /**
         * The view load errors are shown on.
         */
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

        /**
         * Whether the first page loads as soon as the helper is built.
         */
        public PtrParamsInfo isLoadData(boolean isLoadData) {
            this.isLoadData = isLoadData;
            return this;
        }

        /**
         * 1: a vertical list.
         */
        public PtrParamsInfo layoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public PtrParamsInfo ptrMode(PullToRefreshBase.Mode ptrMode) {
            this.ptrMode = ptrMode;
            return this;
        }
    }
}
