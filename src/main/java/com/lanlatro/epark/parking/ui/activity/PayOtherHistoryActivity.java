/*
 * Lists the orders the user paid for other cars, using a PtrMvpHelper with
 * PayOtherHistroyRecordModel as its model. Rows are drawn by ItemOnePayOtherHistoryFroRv, and
 * pay_other_history_no_data is the empty view. Unlike PayOtherActivity, no query parameter or
 * isLoadData(false) is passed and nothing is selectable. The helper lives for the screen and is
 * released in onDestroy.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.parking.adapter.rv.payother.ItemOnePayOtherHistoryFroRv;
import com.lanlatro.epark.parking.model.PayOtherHistroyRecordModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * The orders the user paid for other cars (the server answers them all at once).
 */
public class PayOtherHistoryActivity extends BasisActivity {
    private PtrMvpHelper<StopRecodeInfoNew> ptrHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_other_history;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.pay_other_history), this, null);
        // Only pull-down is enabled (PULL_FROM_START). The list has no pull-up mode, so everything
        // the model returns is shown from the start.
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this)
                .ptrListView(findViewById(R.id.ptr_pay_other_history)).emptyView(findViewById(R.id.pay_other_history_no_data))
                .ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrHelper = new PtrMvpHelper<StopRecodeInfoNew>(params) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PayOtherHistroyRecordModel();
            }

            @Override
            public MultiItemTypeAdapter<StopRecodeInfoNew> getMultiItemAdapter(Activity context, List<StopRecodeInfoNew> data) {
                MultiItemTypeAdapter<StopRecodeInfoNew> adapter = new MultiItemTypeAdapter<>(context, data);
                // The row delegate is created directly rather than through Subclass, so every
                // flavour gets the same row.
                adapter.addItemViewDelegate(new ItemOnePayOtherHistoryFroRv());
                return adapter;
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Releases the helper after the base teardown; the null check covers a destroy that
        // happens before initView.
        super.onDestroy();
        if (ptrHelper != null)
            ptrHelper.onDestroy();
    }
}
