/*
 * Shows the merchant's coupon purchase records in a pull-to-refresh recycler. initView sets the
 * title and builds a PtrMvpHelper from the bound recycler and the empty-list view. The helper
 * takes its data from ParkTicketRecordListModel and gets a MerchantRecordAdapter for the rows. The
 * PtrParamInfo given to it is new and has no fields set here.
 */
package com.lanlatro.epark.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.merchant.adapter.MerchantRecordAdapter;
import com.lanlatro.epark.merchant.entity.MerchantRecordItemEntity;
import com.lanlatro.epark.merchant.model.ParkTicketRecordListModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MerchantBuyRecordListActivity extends BasisActivity {

    TextView headleftView;
    ListNoDataView merchantNoData;
    PullToRefreshRecyclerView merchantRecyclerView;

    private PtrMvpHelper<MerchantRecordItemEntity> mPtrMvpHelper;
    private MerchantRecordAdapter parkListAdapter;

    /**
     * A plain intent with no flags or extras, so each call stacks a new record screen.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, MerchantBuyRecordListActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("购券记录", this, null);
        initPtr();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The params capture merchantRecyclerView and merchantNoData when they are built, so both must
     * already be bound by the generated binding.
     */
    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo ptrParamInfo = new PtrParamInfo();
        // Mode.BOTH turns on both pull-down refresh and pull-up loading. isLoadData(true) asks the
        // helper to load data itself.
        params.IView(this).Context(mContext).ptrListView(merchantRecyclerView).emptyView(merchantNoData).isLoadData(true).layoutType(1).ptrMode(PullToRefreshBase.Mode.BOTH);
        mPtrMvpHelper = new PtrMvpHelper<MerchantRecordItemEntity>(params, ptrParamInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                // A new model is created each time the helper asks for one.
                return new ParkTicketRecordListModel();
            }

            @Override
            public MultiItemTypeAdapter<MerchantRecordItemEntity> getMultiItemAdapter(Activity context, List<MerchantRecordItemEntity> data) {
                // The adapter is kept in parkListAdapter as well as being returned to the helper
                // that owns the data list.
                parkListAdapter = new MerchantRecordAdapter(context, data);
                parkListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    // Row taps do nothing. The long-press handler returns false, so long presses
                    // are not consumed.
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return parkListAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                // No item decoration is supplied to the helper.
                return null;
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticketrecord_list_merchantlayout;
    }
}
