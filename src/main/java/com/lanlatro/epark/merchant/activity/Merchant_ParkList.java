/*
 * Lists the parking lots of the merchant's company in a pull-to-refresh list and opens the ticket
 * purchase screen for the lot the user taps. initData reads the merchant and a type from the
 * intent; initView sets the title, shows a left header label and builds the list through
 * PtrMvpHelper with ParkListNameModel as its data source. The type value is not used here beyond
 * being forwarded to MerchantParkingTicketActivity with the tapped lot.
 */
package com.lanlatro.epark.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.merchant.adapter.ParkListAdapter;
import com.lanlatro.epark.merchant.entity.ParkNameEntity;
import com.lanlatro.epark.merchant.model.ParkListNameModel;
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

public class Merchant_ParkList extends BasisActivity {
    TextView headleftView;
    ListNoDataView merchantNoData;
    PullToRefreshRecyclerView merchantRecyclerView;

    MerchantInfo merchantInfo;

    private PtrMvpHelper<ParkNameEntity> mPtrMvpHelper;

    private ParkListAdapter parkListAdapter;
    /**
     * Defaults to 0 when the launching intent carries no type.
     */
    int type;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void to(Context context, MerchantInfo merchantInfo, int type) {
        Intent intent = new Intent(context, Merchant_ParkList.class);
        intent.putExtra("data", merchantInfo);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.parklist_merchantlayout;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("商户购券", this, null);
        // Makes the left header label visible with a purchase-history caption; no click handler
        // for it is set in this class.
        headleftView.setVisibility(View.VISIBLE);
        headleftView.setText("购券历史");
        initPtr();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo paramsInfo = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo params = new PtrParamInfo();
        // Lots are queried by the company id in the merchant data, so merchantInfo and its
        // merchant data must be present before initPtr runs.
        params.comid = merchantInfo.getMerchantdata().getComid();
        paramsInfo.IView(this).Context(mContext)
                .ptrListView(merchantRecyclerView)
                .emptyView(merchantNoData)
                .isLoadData(true)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);

        mPtrMvpHelper = new PtrMvpHelper<ParkNameEntity>(paramsInfo, params) {

            @Override
            public PullToRefreshModel getPtrModel() {

                return new ParkListNameModel();
            }

            @Override
            public MultiItemTypeAdapter<ParkNameEntity> getMultiItemAdapter(Activity mContext, final List<ParkNameEntity> params) {
                // The helper hands in the list it fills, and the click handler below indexes that
                // same list.
                parkListAdapter = new ParkListAdapter(mContext, params);
                parkListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Passes the merchant, the tapped lot and the received type on to the
                        // purchase screen.
                        if (params != null) {
                            MerchantParkingTicketActivity.to(Merchant_ParkList.this, merchantInfo, params.get(position), type);
                        }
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
                // No item decoration, so rows get no extra spacing, unlike the ticket list.
                return null;
            }
        };
    }

    @Override
    public void initPresenter() {

    }
}
