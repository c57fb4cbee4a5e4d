package com.lanlatro.epark.publics.helper.mvp.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a pull-to-refresh list: pulling down reloads page 1, pulling up loads the next page
 * (only while the last page came back full); the rows gathered so far go to the screen's
 * {@link IRefreshAction}, and the empty view shows while there are none.
 */
public class PtrViewHelper<T> {
    /** Rows asked for in one page. */
    public static final int PAGE_SIZE = 10;

    private final PullToRefreshRecyclerView ptrView;
    private final ListNoDataView emptyView;
    private final List<T> rows = new ArrayList<>();
    private PullToRefreshPresenter<T> mPresenter;
    private IRefreshAction<T> iRefreshAction;
    private PtrParamInfo param;
    private int page;

    /** Receives the rows of the list after each page. */
    public interface IRefreshAction<T> {
        void refreshData(List<T> arrayList);
    }

    public PtrViewHelper(PullToRefreshRecyclerView ptrView, Activity activity, ListNoDataView emptyView) {
        this.ptrView = ptrView;
        this.emptyView = emptyView;
        ptrView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reqPullToRefreshData(param, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reqPullToRefreshData(param, page + 1);
            }
        });
    }

    public void setiRefreshAction(IRefreshAction<T> iRefreshAction) {
        this.iRefreshAction = iRefreshAction;
    }

    public void setmPresenter(PullToRefreshPresenter<T> presenter) {
        mPresenter = presenter;
    }

    /**
     * Requests a page (1 starts the list again) with these filters.
     */
    public void reqPullToRefreshData(PtrParamInfo param, int page) {
        this.param = param;
        mPresenter.reqPtrListData(param, page, PAGE_SIZE);
    }

    /** A page has arrived. */
    public void onPageLoaded(int page, List<T> list) {
        if (page == 1)
            rows.clear();
        rows.addAll(list);
        this.page = page;
        ptrView.onRefreshComplete();
        ptrView.setMode(list.size() < PAGE_SIZE ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (iRefreshAction != null)
            iRefreshAction.refreshData(rows);
    }

    /** A page could not be had: the rows stay as they were. */
    public void onPageFailed() {
        ptrView.onRefreshComplete();
    }
}
