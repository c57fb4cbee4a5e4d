/*
 * Lists the districts for invoicing in a pull-to-refresh list driven by PtrMvpHelper, which takes
 * its data from CardCantonModel and binds each district's name into a row. A tap on a row looks up
 * the district at that position in the helper's list and starts ElectronicInvoiceAreaActivitySub
 * for it. The helper lives from initView until onDestroy releases it.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.model.CardCantonModel;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceAreaActivitySub;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 电子发票 split by district (when the configure asks for it): the districts, each opening the
 * invoice tabs of its own orders with the extras "cantonid" and "cantonName".
 */
public class ElectronicInvoiceActivitySub extends BasisActivity {
    /**
     * Built in initView; the click listener reads the list data from it.
     */
    private PtrMvpHelper<CardSectionInfo> ptrMvpHelper;

    public static void to(Context context) {
        context.startActivity(new Intent(context, ElectronicInvoiceActivitySub.class));
    }

    @Override
    public int getLayoutId() {
        // Shares its layout, and so the ptr_invoice_record and invoice_record_no_data ids, with
        // the invoice record screen.
        return R.layout.activity_electronic_invoice_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("电子发票", this, null);
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo();
        // The districts come in one answer, so there is no next page to pull.
        params.IView(this).Context(this).ptrListView((PullToRefreshRecyclerView) findViewById(R.id.ptr_invoice_record))
                .emptyView((ListNoDataView) findViewById(R.id.invoice_record_no_data)).ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Built without a PtrParamInfo, unlike the record screen's helper.
        ptrMvpHelper = new PtrMvpHelper<CardSectionInfo>(params) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardCantonModel();
            }

            @Override
            public MultiItemTypeAdapter<CardSectionInfo> getMultiItemAdapter(Activity context, List<CardSectionInfo> data) {
                return new CommonAdapter<CardSectionInfo>(context, data) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_electronic_invoice_canton;
                    }

                    @Override
                    protected void convert(ViewHolder holder, CardSectionInfo canton, int position) {
                        // Only the district name is shown; the id is read when a row is clicked.
                        holder.setText(R.id.tx_invoice_canton, canton.getCanname());
                    }
                };
            }
        };
        ptrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // super runs first so the base listener's own handling is kept.
                super.onItemClick(view, holder, position);
                // Reads the district from the helper's current list at the tapped position.
                CardSectionInfo canton = ptrMvpHelper.getListData().get(position);
                Intent intent = new Intent(mContext, ElectronicInvoiceAreaActivitySub.class);
                // The extra keys must match what the receiving screen reads;
                // ElectronicInvoiceAreaActivity reads "cantonName" for its title and shows "电子发票"
                // when that extra is missing.
                intent.putExtra("cantonid", canton.getCantonid());
                intent.putExtra("cantonName", canton.getCanname());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper after the activity's own teardown; this needs initView to have built
        // the helper.
        ptrMvpHelper.onDestroy();
    }
}
