/*
 * Pages through parking records fetched by ParkRecordModel for the method given in the arguments.
 * reqPage loads page 1 on start, and the next page whenever the list is scrolled to its end while
 * hasMore is set. Results go into mDatas, which the adapter also reads, so notifying the adapter
 * is enough to redraw. A tapped row opens the lot detail when the method is METHOD_LOT and the
 * road detail otherwise. The running request is unsubscribed when the view is destroyed.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.RecordRoadRefreshAdapterNew;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.parking.model.ParkRecordModel;
import com.lanlatro.epark.parking.ui.activity.RecordParkLotDetailActivitySub;
import com.lanlatro.epark.parking.ui.activity.RecordRoadDetailActivitySub;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A list of parking records, road-side or parking-lot (the model method in the arguments); a row
 * opens its detail. The next page is asked for as the list reaches its end.
 */
public class RecordParkFragment extends BasisFragment<BasePresenter> {
    /**
     * hasMore depends on this: a page shorter than 50 rows is taken as the last.
     */
    private static final int PAGE_SIZE = 50;
    private final List<StopRecodeInfoNew> mDatas = new ArrayList<>();
    private RecordRoadRefreshAdapterNew mAdapter;
    private ParkRecordModel mModel;
    private String method;
    private View emptyView;
    private Subscription mSub;
    private int pageIndex;
    /** Whether the last page came full (and no page is being asked for). */
    private boolean hasMore;

    /**
     * The method travels in the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static RecordParkFragment newInstance(String method) {
        RecordParkFragment fragment = new RecordParkFragment();
        Bundle args = new Bundle();
        args.putString("method", method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_park;
    }

    @Override
    public void initPresenter() {
        mModel = new ParkRecordModel();
    }

    @Override
    protected void initData() {
        // Set only by newInstance; a fragment built otherwise has no arguments here.
        method = getArguments().getString("method");
    }

    @Override
    public void initView(View view) {
        try {
            // The adapter class is looked up through Subclass and must offer a (Context, List)
            // constructor; a reflection failure stops the view with IllegalStateException.
            mAdapter = Subclass.getClass(RecordRoadRefreshAdapterNew.class).getConstructor(Context.class, List.class).newInstance(mContext, mDatas);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        emptyView = view.findViewById(R.id.tx_park_record_empty);
        ListView listView = view.findViewById(R.id.lv_park_record);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (ParkRecordModel.METHOD_LOT.equals(method))
                    RecordParkLotDetailActivitySub.to(mContext, mDatas.get(position));
                else
                    RecordRoadDetailActivitySub.to(mContext, mDatas.get(position));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int first, int visible, int total) {
                // Fires when the last row is visible. hasMore is false before the first page
                // arrives, so an empty list triggers nothing.
                if (hasMore && first + visible >= total)
                    reqPage(pageIndex + 1);
            }
        });
    }

    @Override
    public void initReq() {
        reqPage(1);
    }

    private void reqPage(final int page) {
        // hasMore is cleared for the length of the request so further scroll events don't ask for
        // the same page again; on error the old value comes back so scrolling can retry.
        final boolean hadMore = hasMore;
        hasMore = false;
        mSub = mModel.getParkRecords(method, String.valueOf(page), String.valueOf(PAGE_SIZE))
                .compose(RxUtils.<ResBaseList<StopRecodeInfoNew>>getScheduler(true, this))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        hasMore = hadMore;
                    }
                })
                .subscribe(new BaseSubscriber<ResBaseList<StopRecodeInfoNew>>(mContext, this) {
                    @Override
                    protected void onUserSuccess(ResBaseList<StopRecodeInfoNew> list) {
                        // Page 1 replaces the list, later pages add to it.
                        if (page == 1)
                            mDatas.clear();
                        if (list.data != null)
                            mDatas.addAll(list.data);
                        pageIndex = page;
                        // Example: 50 rows on page 1 keeps paging on, 30 rows on page 2 ends it; a
                        // null data list ends it too.
                        hasMore = list.data != null && list.data.size() == PAGE_SIZE;
                        mAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super drops the callback that would otherwise touch the list and
        // empty view after the view is gone.
        if (mSub != null)
            mSub.unsubscribe();
        super.onDestroyView();
    }
}
