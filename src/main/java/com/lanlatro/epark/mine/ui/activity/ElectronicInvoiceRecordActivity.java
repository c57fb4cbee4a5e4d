/*
 * Shows the user's invoice records in a paged pull-to-refresh list: PtrMvpHelper asks
 * ElectronicInvoiceRecordModel for pages of 10 and binds each record into a row. initData reads
 * the kind of order to filter on from the intent into paramInfo, which the helper hands to the
 * model for each request.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResInvoiceRecordEntity;
import com.lanlatro.epark.mine.model.ElectronicInvoiceRecordModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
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
 * 开票记录: the invoices applied for, latest first; with the extra "type" (1 road, 2 parking lot,
 * 3 charging) only those of that kind of order.
 */
public class ElectronicInvoiceRecordActivity extends BasisActivity {
    /**
     * Created in initView and released in onDestroy.
     */
    private PtrMvpHelper<ResInvoiceRecordEntity> ptrMvpHelper;
    /**
     * Shared with the helper; its type is the only field the model reads.
     */
    private final PtrParamInfo paramInfo = new PtrParamInfo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // A missing extra or 0 leaves type null, so the model leaves the type key out; 2, for
        // example, becomes "2".
        paramInfo.type = type == 0 ? null : String.valueOf(type);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.invoice_history), this, null);
        ListNoDataView emptyView = (ListNoDataView) findViewById(R.id.invoice_record_no_data);
        // The empty-view text is set before the helper takes the view.
        emptyView.setContent(getString(R.string.invoice_no_record), true);
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo();
        // BOTH lets the list refresh from the top and also pull up for the next page of 10.
        params.IView(this).Context(this).ptrListView((PullToRefreshRecyclerView) findViewById(R.id.ptr_invoice_record))
                .emptyView(emptyView).isLoadData(true).pageSize(10).ptrMode(PullToRefreshBase.Mode.BOTH);
        ptrMvpHelper = new PtrMvpHelper<ResInvoiceRecordEntity>(params, paramInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new ElectronicInvoiceRecordModel();
            }

            @Override
            public MultiItemTypeAdapter<ResInvoiceRecordEntity> getMultiItemAdapter(Activity context, List<ResInvoiceRecordEntity> data) {
                return new CommonAdapter<ResInvoiceRecordEntity>(context, data) {
                    @Override
                    protected int getItemViewLayoutId() {
                        return R.layout.item_electronic_invoice_record;
                    }

                    @Override
                    protected void convert(ViewHolder holder, ResInvoiceRecordEntity record, int position) {
                        // Fields are shown as the server sends them; only the amount is wrapped,
                        // in the rmb_zh format string.
                        holder.setText(R.id.tx_record_title, record.title)
                                .setText(R.id.tx_record_amount, getString(R.string.rmb_zh, record.amount))
                                .setText(R.id.tx_record_time, record.applytime)
                                .setText(R.id.tx_record_email, record.email)
                                .setText(R.id.tx_record_status, record.status);
                    }
                };
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper after the activity's own teardown; the helper exists only once
        // initView has run.
        ptrMvpHelper.onDestroy();
    }
}
