/*
 * Lists the user's past feedback in a pull-to-refresh RecyclerView, and tapping an entry opens its
 * details page. initData creates mDataList and an adapter that reads that same list. initPresenter
 * wraps the bound views in a PtrViewHelper and builds a PullToRefreshPresenter backed by
 * FeedbackHistoryModel. initView attaches the adapter and a refresh callback that replaces the
 * list's contents, and gives the helper the presenter. Each onResume asks the helper to reload, so
 * the list is fresh after returning from the details page.
 */
package com.lanlatro.epark.complaint.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.adapter.FeedbackHistoryAdapter;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.mine.model.FeedbackHistoryModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrViewHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 历史反馈页面
 */

public class FeedbackHistoryActivitySub extends BasisActivity<PullToRefreshPresenter> implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Shared by reference with the adapter, so refreshes change this list in place and never
     * assign a new one.
     */
    private List<ResFeedbackInfo> mDataList;
    ListNoDataView                          mListNoDataView;
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private PtrViewHelper<ResFeedbackInfo>  mPtrViewHelper;

    private FeedbackHistoryAdapter mFeedbackHistoryAdapter;

    public static void to(Context context) {
        context.startActivity(new Intent(context, FeedbackHistoryActivitySub.class));
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mFeedbackHistoryAdapter = new FeedbackHistoryAdapter(this, mDataList);
    }

    @Override
    public void initPresenter() {
        // Needs the bound recycler and empty-state views, so the binding must have run before this
        // point.
        mPtrViewHelper = new PtrViewHelper<>(mPullToRefreshRecyclerView, this, mListNoDataView);
        mPresenter = new PullToRefreshPresenter<>(this, mPtrViewHelper, new FeedbackHistoryModel());
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("历史反馈", this, true, null);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between rows through SpacingItemDecoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(9, 2, false,
                true));
        recyclerView.setAdapter(mFeedbackHistoryAdapter);
        mFeedbackHistoryAdapter.setOnItemClickListener(this);
        mPtrViewHelper.setiRefreshAction(new PtrViewHelper.IRefreshAction<ResFeedbackInfo>() {
            @Override
            public void refreshData(List<ResFeedbackInfo> arrayList) {
                // Clearing before adding all items makes each refresh replace the list rather than
                // append to it.
                mDataList.clear();
                mDataList.addAll(arrayList);
                mFeedbackHistoryAdapter.notifyDataSetChanged();
            }
        });
        // The helper receives the presenter only after initPresenter has built it, because the
        // helper was constructed first.
        mPtrViewHelper.setmPresenter(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_history;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the reload if the helper has not been created yet.
        if (mPtrViewHelper != null) {
            mPtrViewHelper.reqPullToRefreshData(null, 1);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the end, for example a tap while the adapter holds fewer
        // items than before a refresh.
        if (mFeedbackHistoryAdapter.getItemCount() > position) {
            ResFeedbackInfo r = mFeedbackHistoryAdapter.getListItem(position);
            if (r != null) {
                // Passes the record id under EXTRA_ID, which the details page requires; otherwise
                // it closes right away.
                startActivity(new Intent(this, FeedbackDetailsActivitySub.class)
                        .putExtra(FeedbackDetailsActivitySub.EXTRA_ID, r.id));
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
