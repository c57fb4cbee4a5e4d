/*
 * Shows a pull-to-refresh list of road-card records grouped under month headers, lets the user
 * tick records, and passes the selection on to an invoice input screen. initData must run before
 * initView, because initPtr copies cantonid and type into the request parameters. For a first
 * page, the refresh helper calls handleSuccData, which flattens each month into a header entry
 * followed by its records. For later pages it calls handleADDSuccData, which merges the new
 * records under the matching header. resBaseList holds that flattened list, and item taps,
 * select-all, the totals bar and the next button all read or change its selection flags.
 */
package com.lanlatro.epark.invoice.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.adapter.ElectronicInvoiceAreaAdapterForRvSub;
import com.lanlatro.epark.invoice.entity.ResElectronicInvoiceEntitySub;
import com.lanlatro.epark.invoice.model.ElectronicInvoiceRoadListModelSub;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceInputActivitySub;
import com.lanlatro.epark.mine.adapter.ElectronicInvoiceAreaAdapterForRv;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceList;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceRecordActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.rv.DividerItemDecoration;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*路内卡开票*/
public class InvoiceRoadCardFragment extends BasisFragment<PullToRefreshPresenter> implements ElectronicInvoiceAreaAdapterForRv.OnInvoiceClickListener {


    @BindView(R.id.ptr_electronic_invoice)
    PullToRefreshRecyclerView ptrInvoice;
    @BindView(R.id.electronic_invoice_no_data)
    ListNoDataView emptyView;
    @BindView(R.id.rl_bottom_invoice)
    View rlBottom;
    @BindView(R.id.cb_invoice_all)
    CheckBox checkBox;
    @BindView(R.id.ll_invoice_all)
    View llInvoiceAll;
    @BindView(R.id.ll_root_invoice_tips)
    View llInvoiceTips;
    @BindView(R.id.rl_no_data_tips)
    View rlNoDataTips;
    @BindView(R.id.tx_check_info_count)
    TextView txCheckInfoCount;
    @BindView(R.id.tx_check_info_money)
    TextView txCheckInfoMoney;
    private PtrMvpHelper<ResElectronicInvoiceEntity> ptrMvpHelper;
    private PtrParamInfo paramInfo;

    /**
     * Flattened list of month headers and records built by handleSuccData and extended by
     * handleADDSuccData; null until a first page with data arrives.
     */
    private ResBaseList<ResElectronicInvoiceEntity> resBaseList;

    /**
     * totalListCount counts records only, never headers, so setCountView can tell when every
     * record is ticked.
     */
    private int checkedCount, totalListCount;
    private BigDecimal checkedMoney;
    /**
     * Tip text from the last first-page response, shown by onTipsClick.
     */
    private String description;
    /**
     * Holds the state that select-all applies next; setCountView keeps it in line with the
     * checkbox.
     */
    private boolean checkAllState = false;
    protected PubDialogHelper mPubDialogHelper;

    /**
     * Read from the fragment arguments and passed to the request parameters, the adapter, the
     * record screen and the invoice input screen.
     */
    private int type;

    private String cantonName;
    /**
     * When non-empty, this canton from the host activity's intent overrides the canton in the
     * response on every month header.
     */
    private String cantonid;

    @Override
    protected void initData() {
        // Falls back to 1 when the arguments lack "type".
        type = getArguments().getInt("type", 1);
        Log.e("initData: ",type+"");
        cantonid=getActivity().getIntent().getStringExtra("cantonid");
         cantonName=getActivity().getIntent().getStringExtra("cantonName");

        // Scale-2 zero, so the money label reads "0.00" rather than "0".
        checkedMoney = new BigDecimal("0.00");
        mPubDialogHelper = new PubDialogHelper(mContext);
        initRxbus();
    }

    @Override
    public void initView(View rootView) {
        // The bottom bar stays hidden and the tips stay visible until a first page with data calls
        // showBtmView(true).
        showBtmView(false);
        initPtr();
        initBtmView();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo builer = new PtrMvpHelper.PtrParamsInfo();
        paramInfo = new PtrParamInfo();
        paramInfo.cantonid = cantonid;
        paramInfo.type = String.valueOf(type);
        // Pages of 10, with both pull-down refresh and pull-up load-more enabled.
        builer.IView(this).Context(mContext).ptrListView(ptrInvoice).emptyView(emptyView).pageSize(10).layoutType(1).ptrMode(PullToRefreshBase.Mode.BOTH);
        ptrMvpHelper = new PtrMvpHelper<ResElectronicInvoiceEntity>(builer, paramInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new ElectronicInvoiceRoadListModelSub();
            }

            @Override
            public MultiItemTypeAdapter<ResElectronicInvoiceEntity> getMultiItemAdapter(Activity context, List<ResElectronicInvoiceEntity> datas) {
                return new ElectronicInvoiceAreaAdapterForRvSub(context, datas, InvoiceRoadCardFragment.this.type)
                        .setOnInvoiceClickListener(InvoiceRoadCardFragment.this);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new DividerItemDecoration(InvoiceRoadCardFragment.this.mContext, 1);
            }
        };
        ptrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(itemView, holder, position);
                // Row taps toggle the tapped record's selection through notifyData; header rows
                // are ignored there.
                notifyData(position);
            }
        });

        ptrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public void onPtrFailEtrData(ResBaseList data) {
                // A failed load hides the totals bar and shows the tips again.
                showBtmView(false);
            }

            @Override
            public ResBaseList onPtrSucEtrData2(ResBaseList data) {
                return handleSuccData(data);
            }

            @Override
            public ResBaseList onADDPtrSucEtrData(List refreshData, ResBaseList data) {
                // The list passed in is emptied before the merge, and the merged resBaseList is
                // what goes back to the helper.
                refreshData.clear();
                return handleADDSuccData(data);
            }
        });
    }

    private void initBtmView() {
        /*全选*/
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the empty check, so on an empty list only the checkbox
                // changes.
                checkAllState = !checkAllState;
                checkBox.setChecked(checkAllState);
                if (resBaseList == null || resBaseList.data == null || resBaseList.data.isEmpty()) {
                    return;
                }
                // Headers get the flag too, but setCountView and toApplyInvoice skip headers.
                for (ResElectronicInvoiceEntity entity : resBaseList.data) {
                    entity.setIsSelect(checkAllState);
                }
                ptrMvpHelper.refreshData(null);
                setCountView();
            }
        };
        checkBox.setOnClickListener(listener);
        llInvoiceAll.setOnClickListener(listener);
    }

    private void notifyData(int position) {
        // An out-of-range position or a tap on a month header changes nothing.
        if (resBaseList == null || resBaseList.data == null || resBaseList.data.size() <= position) {
            return;
        }
        ResElectronicInvoiceEntity entity = resBaseList.data.get(position);
        if (entity.isMonthGroup()) {
            return;
        }
        entity.setIsSelect(!entity.isSelect());
        ptrMvpHelper.refreshData(null);
        setCountView();
    }

    /**
     * true means there is data: the totals bar shows and both tip views hide; false does the
     * reverse.
     */
    private void showBtmView(boolean isFirst) {
        rlBottom.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        rlNoDataTips.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        llInvoiceTips.setVisibility(isFirst ? View.GONE : View.VISIBLE);
    }

    /**
     * Merges a load-more page into resBaseList rather than replacing it. Records of a month that
     * is already shown join that month's header, while unknown months get a new header at the end.
     * totalListCount grows by each month's record count.
     */
    private ResBaseList handleADDSuccData(ResBaseList data) {
        Log.e("handleSuccData: ", data.data.size() + "");

        ResElectronicInvoiceList resElectronicInvoiceList = (ResElectronicInvoiceList) data;
        List<ResElectronicInvoiceEntity> originList = data.data;
        ResElectronicInvoiceEntitySub entitySub;
        int s = originList.size();
        for (int i = 0; i < s; i++) {
            ResElectronicInvoiceEntity entity = originList.get(i);
            // Months without records add neither a header nor any count.
            if (entity.records == null || entity.records.isEmpty()) {
                continue;
            }
            entitySub = new ResElectronicInvoiceEntitySub(true, entity.monthdesc);
            // The intent's canton wins when present; otherwise the header takes the canton from
            // the response.
            if (!TextUtils.isEmpty(cantonid)) {
                entitySub.cantonid = cantonid;
                entitySub.cantonname = cantonName;
            } else {
                entitySub.cantonid = resElectronicInvoiceList.cantonid;
                entitySub.cantonname = resElectronicInvoiceList.cantonname;
            }

            // Example: the list is [H(Jan), a, b, H(Feb), c]. New Jan records give 3 and go in
            // before H(Feb). New Feb records give -1 and are appended. New Mar records give -2, so
            // H(Mar) and its records are appended.
            int getindex = getindex(entity.monthdesc);
            if (getindex == -1) {
                resBaseList.data.addAll(entity.records);
            } else if (getindex == -2) {
                resBaseList.data.add(entitySub);
                resBaseList.data.addAll(entity.records);
            } else {
                resBaseList.data.addAll(getindex, entity.records);
            }


            if (entity.records != null) {
                totalListCount += entity.records.size();
            }
        }
        setCountView();
        return resBaseList;
    }

    /**
     * Returns -1 when the matching month header is the last header, -2 when no header matches,
     * otherwise j where j is the index of the first header after the match.
     */
    private int getindex(String description) {
        int times = 0;
        for (int j = 0; j < resBaseList.data.size(); j++) {
            // A header that comes after a match ends the matched month, so its index is where that
            // month's new records are inserted.
            if (resBaseList.data.get(j).isMonthGroup() && times == 1) {
                return j;
            }
            if (resBaseList.data.get(j).isMonthGroup() && resBaseList.data.get(j).monthdesc.equals(description)) {
                times++;
            }


        }
        return times == 1 ? -1 : -2;
    }

    /**
     * Rebuilds the whole list from a first page. data and resElectronicInvoiceList are the same
     * object, so the returned data carries the flattened list. Example: Jan [a, b] and Feb [c]
     * become [H(Jan), a, b, H(Feb), c] with totalListCount 3.
     */
    private ResBaseList handleSuccData(ResBaseList data) {
        if (data == null) {
            return null;
        }
        ResElectronicInvoiceList resElectronicInvoiceList = (ResElectronicInvoiceList) data;
        description = resElectronicInvoiceList.description;
        List<ResElectronicInvoiceEntity> originList = data.data;
        // On an empty page resBaseList keeps its previous value; only the bottom bar is hidden.
        if (originList == null || data.data.isEmpty()) {
            showBtmView(false);
            return data;
        }
        showBtmView(true);
        List<ResElectronicInvoiceEntity> resultData = new ArrayList<>();
        ResElectronicInvoiceEntitySub entitySub;
        // Reset because a first page replaces every earlier record.
        totalListCount = 0;
        for (ResElectronicInvoiceEntity entity : originList) {
            if (entity.records == null || entity.records.isEmpty()) {
                continue;
            }
            entitySub = new ResElectronicInvoiceEntitySub(true, entity.monthdesc);
            if (!TextUtils.isEmpty(cantonid)) {
                entitySub.cantonid = cantonid;
                entitySub.cantonname = cantonName;
            } else {
                entitySub.cantonid = resElectronicInvoiceList.cantonid;
                entitySub.cantonname = resElectronicInvoiceList.cantonname;
            }


            resultData.add(entitySub);
            resultData.addAll(entity.records);
            if (entity.records != null) {
                totalListCount += entity.records.size();
            }
        }
        resElectronicInvoiceList.data = resultData;
        resBaseList = resElectronicInvoiceList;
        setCountView();
        return data;
    }

    /**
     * Recounts from scratch on each call. Example: selected records paying 3.50 and 2.00 give a
     * count of 2 and money of 5.50. On an empty list it returns early and leaves the old labels.
     */
    private void setCountView() {
        if (resBaseList == null || resBaseList.data == null || resBaseList.data.isEmpty()) {
            return;
        }
        checkedCount = 0;
        checkedMoney = new BigDecimal("0.00");
        for (ResElectronicInvoiceEntity entity : resBaseList.data) {
            if (entity.isSelect() && !entity.isMonthGroup()) {
                checkedCount++;
                checkedMoney = checkedMoney.add(new BigDecimal(entity.actualpay));
            }
        }
        txCheckInfoCount.setText(String.valueOf(checkedCount));
        txCheckInfoMoney.setText(checkedMoney.toString());
        // The box is ticked only when the selected count equals the record total; with 2 of 3
        // selected it clears.
        checkBox.setChecked(checkedCount == totalListCount);
        // The next tap on select-all turns the other way from what the checkbox shows.
        checkAllState = checkBox.isChecked();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_electronic_invoice_road;
    }


    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.btn_invoice_next, R.id.head_right_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invoice_next://下一步
                UMAnalyzer.onEvent(mContext, "invoice_submit");
                toApplyInvoice();
                break;
            case R.id.head_right_tv://开票记录
                Intent intent = new Intent(mContext, ElectronicInvoiceRecordActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }


    private void toApplyInvoice() {
        // Going on requires at least one selected record; selected headers alone do not count.
        boolean isSelect = false;
        if (resBaseList != null && resBaseList.data != null) {
            for (ResElectronicInvoiceEntity entity : resBaseList.data) {
                if (entity.isSelect() && !entity.isMonthGroup()) {
                    isSelect = true;
                    break;
                }
            }
        }
        if (isSelect) {
            Bundle bundle = new Bundle();
            // The whole flattened list, headers and unselected entries included, goes into the
            // bundle under "data".
            bundle.putSerializable("data", resBaseList);
            bundle.putInt("type", type);
            // Opened with request code 1, although onActivityResult acts on any request code that
            // returns RESULT_OK.
            AppFunctionUtil.openActivityWithBundleForResult(mContext, ElectronicInvoiceInputActivitySub.class, bundle, 1);
        } else {
            showMsg("请选择开票所需记录");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads with the same canton and type parameters.
        if (resultCode == Activity.RESULT_OK) {//刷新当前数据
            ptrMvpHelper.reqLoadData(paramInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are checked for null before release.
        if (mPubDialogHelper != null) {
            mPubDialogHelper.onDestroy();
        }
        if (ptrMvpHelper != null) {
            ptrMvpHelper.onDestroy();
        }
    }

    @OnClick({R.id.tx_invoice_apply_tips, R.id.tx_invoice_histroy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tx_invoice_apply_tips://开票提示
                UMAnalyzer.onEvent(mContext, "invoice_intro");
                InvoiceRoadCardFragment.this.onTipsClick();
                break;
            case R.id.tx_invoice_histroy://开票记录
                InvoiceRoadCardFragment.this.onRecordClick();
                break;
        }
    }

    @Override
    public void onTipsClick() {
        // description stays empty until a first page supplies one, so earlier taps only show a
        // toast.
        if (TextUtils.isEmpty(description)) {
            showMsg("暂无开票金额说明");
            return;
        }
        mPubDialogHelper.showMsgDialog(description, null, null, true, mContext.getString(R.string.warm_prompt_i_know), "", false, false, false);
        mPubDialogHelper.getPromptDialog().setReminderVisi(false);
    }




    @Override
    public void onRecordClick() {
        Intent intent = new Intent(mContext, ElectronicInvoiceRecordActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


}
