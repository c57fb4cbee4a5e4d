/*
 * Shows the user's month-card invoice records in a pull-to-refresh list, lets them pick records,
 * and sends the selection on to an invoice-input screen. When a load succeeds, handleSuccData
 * merges the road and park lists into one list, puts a group header item before each part, and
 * keeps the result in resBaseList. That shared list is what the item clicks, the select-all
 * control, the totals and the next-step action all read and change. After any selection change,
 * the adapter is refreshed and setCountView recomputes the count and amount. A RESULT_OK back from
 * the input screen reloads the list.
 */
package com.lanlatro.epark.invoice.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.lanlatro.epark.entity.MonthCardInvoiceList;
import com.lanlatro.epark.invoice.adapter.InvoiceMonthCardAdapter;
import com.lanlatro.epark.invoice.model.InvoiceMonthCardModel;
import com.lanlatro.epark.invoice.ui.activity.InvoiceInputMonthCardActivity;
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
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.rv.DividerItemDecoration;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoiceMonthCardFragment extends BasisFragment<PullToRefreshPresenter> implements InvoiceMonthCardAdapter.OnInvoiceClickListener {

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
    private String description;

    /**
     * Mirrors the select-all checkbox; setCountView overwrites it after every recount, so it
     * follows the real selection.
     */
    private boolean checkAllState=false;
    private ResBaseList<MonthCardInvoiceInfo> resBaseList;
    /**
     * Counts only real records, not group header items, so it can be compared directly with the
     * selected count.
     */
    private int totalListCount;
    private BigDecimal checkedMoney;
    private PtrParamInfo paramInfo;

    protected PubDialogHelper mPubDialogHelper;

    private String cantonid;
    private String cantonName;
    private PtrMvpHelper<MonthCardInvoiceInfo> ptrMvpHelper;

    @Override
    protected void initData() {
        // initPtr copies cantonid into the request parameters, so this must run before initView.
        cantonid = getActivity().getIntent().getStringExtra("cantonid");
        cantonName = getActivity().getIntent().getStringExtra("cantonName");
        checkedMoney=new BigDecimal("0.00");
        mPubDialogHelper=new PubDialogHelper(mContext);
        initRxbus();
    }

    @Override
    public void initView(View view) {
        showBtmView(false);
        emptyView.setContent("您暂无订单可以开票哦！", true);
        initPtr();
        initBtmView();
    }

    private void initPtr(){
        PtrMvpHelper.PtrParamsInfo ptrParams = new PtrMvpHelper.PtrParamsInfo();
        paramInfo = new PtrParamInfo();
        paramInfo.cantonid=cantonid;
        // layoutType(1) and PULL_FROM_START are passed through to the helper unchanged; only
        // pull-down refresh is requested here.
        ptrParams.IView(this).Context(mContext).ptrListView(ptrInvoice).
                emptyView(emptyView).layoutType(1).ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);
        (ptrMvpHelper = new PtrMvpHelper<MonthCardInvoiceInfo>(ptrParams, paramInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new InvoiceMonthCardModel();
            }

            @Override
            public MultiItemTypeAdapter<MonthCardInvoiceInfo> getMultiItemAdapter(Activity activity, List<MonthCardInvoiceInfo> datas) {
                return new InvoiceMonthCardAdapter(activity,datas).
                        setOnInvoiceClickListener(InvoiceMonthCardFragment.this);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new DividerItemDecoration(InvoiceMonthCardFragment.this.mContext, 1);
            }
        }).setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                notifyData(position);
            }
        });

        // The success hook swaps the raw response for the merged list built by handleSuccData, so
        // the adapter shows headers and records together.
        ptrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList resBaseList) {
                return handleSuccData(resBaseList);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList resBaseList) {
                // On failure the bottom selection bar is hidden and the tips views are shown
                // instead.
                showBtmView(false);
            }
        });
    }

    private void initBtmView(){
        // One listener is shared by the checkbox and its surrounding row, so tapping either one
        // flips the same state.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the checkbox flip even when there is no data, but the count views
                // are refreshed only when the list is non-empty.
                checkAllState=!checkAllState;
                checkBox.setChecked(checkAllState);
                if(resBaseList!=null&&resBaseList.data!=null&&!resBaseList.data.isEmpty()){
                    for(MonthCardInvoiceInfo invoiceInfo:resBaseList.data){
                        invoiceInfo.setSelect(checkAllState);
                    }
                    ptrMvpHelper.refreshData(null);
                    setCountView();
                }
            }
        };

        checkBox.setOnClickListener(onClickListener);
        llInvoiceAll.setOnClickListener(onClickListener);
    }

    /**
     * Selects or clears every item, header items included, then redraws the list and recounts.
     */
    private void checkAll(boolean isChecked){
        if(resBaseList!=null&&resBaseList.data!=null&&!resBaseList.data.isEmpty()){
            for(MonthCardInvoiceInfo invoiceInfo:resBaseList.data){
                invoiceInfo.setSelect(isChecked);
            }
            ptrMvpHelper.refreshData(null);
            setCountView();
        }
    }

    /**
     * The position indexes resBaseList.data, headers included; an out-of-range position is
     * ignored, and tapping a header item changes nothing.
     */
    private void notifyData(int position){
        if(resBaseList!=null&&resBaseList.data!=null&&resBaseList.data.size()>position){
            MonthCardInvoiceInfo invoiceInfo=resBaseList.data.get(position);
            if(!invoiceInfo.isGroup()){
                invoiceInfo.setSelect(!invoiceInfo.isSelect());
                ptrMvpHelper.refreshData(null);
                setCountView();
            }
        }
    }

    /**
     * The bottom bar and the two tips views are mutually exclusive: one is visible only when the
     * other is gone.
     */
    private void showBtmView(boolean isShow){
        int isShowRlBtm=isShow?View.VISIBLE:View.GONE;
        int isShowTipsView=isShow?View.GONE:View.VISIBLE;
        rlBottom.setVisibility(isShowRlBtm);
        rlNoDataTips.setVisibility(isShowTipsView);
        llInvoiceTips.setVisibility(isShowTipsView);
    }

    /**
     * For example, 2 road and 3 park records become 7 items (header, 2 records, header, 3 records)
     * and totalListCount becomes 5.
     */
    private ResBaseList handleSuccData(ResBaseList resBaseList){
        boolean isShow=true;
        if(resBaseList==null) return null;
        MonthCardInvoiceList monthCardInvoiceList=(MonthCardInvoiceList)resBaseList;
        List<MonthCardInvoiceInfo> road=monthCardInvoiceList.road;
        List<MonthCardInvoiceInfo> park=monthCardInvoiceList.park;
        // The description is stored before the empty check, so the tips dialog has text even when
        // there are no records.
        description= monthCardInvoiceList.description;
        // With both lists empty, the response is returned as it came, and neither data nor
        // this.resBaseList is replaced.
        if((road==null||road.isEmpty())&&(park==null||park.isEmpty())){
            isShow=false;
            showBtmView(isShow);
            return resBaseList;
        }else{
            showBtmView(isShow);
        }
        List<MonthCardInvoiceInfo> allList=new ArrayList<>();

        totalListCount=0;
        if(road!=null&&!road.isEmpty()){
            MonthCardInvoiceInfo invoiceInfo=new MonthCardInvoiceInfo();
            invoiceInfo.groupname="路边月卡";
            allList.add(invoiceInfo);
            allList.addAll(road);
            totalListCount+=road.size();
        }
        if(park!=null&&!park.isEmpty()){
            MonthCardInvoiceInfo invoiceInfo=new MonthCardInvoiceInfo();
            invoiceInfo.groupname="停车场月卡";
            allList.add(invoiceInfo);
            allList.addAll(park);
            totalListCount+=park.size();
        }
        monthCardInvoiceList.data=allList;
        this.resBaseList=monthCardInvoiceList;
        setCountView();
        return resBaseList;
    }

    /**
     * Sums amount with BigDecimal from its string form. For example, "10.50" and "20" give
     * "30.50", so there is no float rounding. An amount that cannot be parsed throws.
     */
    private void setCountView(){
        if(resBaseList==null||resBaseList.data==null||resBaseList.data.isEmpty()) return;
        checkedMoney=new BigDecimal("0.00");
        int selectCount=0;
        for(MonthCardInvoiceInfo invoiceInfo:resBaseList.data){
            if(invoiceInfo.isSelect()&&!invoiceInfo.isGroup()){
                selectCount++;
                checkedMoney=checkedMoney.add(new BigDecimal(invoiceInfo.amount));
            }
        }
        txCheckInfoCount.setText(String.valueOf(selectCount));
        txCheckInfoMoney.setText(checkedMoney.toString());
        boolean isChecked=false;
        // Select-all is shown as checked only when every real record is selected; for example, 5
        // of 5 checks it and 4 of 5 clears it.
        if(selectCount==totalListCount){
            isChecked=true;
        }
        checkBox.setChecked(isChecked);
        checkAllState = isChecked;

    }

    @OnClick({R.id.btn_invoice_next,R.id.head_right_tv})
    public void btnClick(View view){
        switch (view.getId()){
            case R.id.btn_invoice_next://下一步
                toApplyInvoice();
                break;
            case R.id.head_right_tv:
                AppFunctionUtil.openActivity(mContext, ElectronicInvoiceRecordActivity.class);
                break;
        }
    }


    /**
     * Needs at least one selected non-header item. The whole list, including unselected records
     * and headers, is passed under "data" with request code 1.
     */
    private void toApplyInvoice(){
        boolean isShow=false;
        if(resBaseList!=null&&resBaseList.data!=null){
            for(MonthCardInvoiceInfo invoiceInfo:resBaseList.data){
                if(invoiceInfo.isSelect()&&!invoiceInfo.isGroup()){
                    isShow=true;
                    break;
                }
            }
        }
        if (isShow) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", resBaseList);
            AppFunctionUtil.openActivityWithBundleForResult(mContext, InvoiceInputMonthCardActivity.class, bundle, 1);
        }else{
            showMsg("请选择开票所需记录");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK reloads the list with the same parameters, cantonid
        // included.
        if (resultCode == Activity.RESULT_OK) {
            ptrMvpHelper.reqLoadData(paramInfo);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are created elsewhere, so each is null-checked before it is released.
        if(mPubDialogHelper!=null){
            mPubDialogHelper.onDestroy();
        }
        if (ptrMvpHelper != null) {
            ptrMvpHelper.onDestroy();
        }
    }

    @OnClick({R.id.tx_invoice_apply_tips, R.id.tx_invoice_histroy})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tx_invoice_apply_tips:
                onTipsClick();
                break;
            case R.id.tx_invoice_histroy:
                onRecordClick();
                break;
        }
    }

    @Override
    public void onTipsClick() {
        // With no description from the last successful load, a toast is shown instead of the
        // dialog.
        if(TextUtils.isEmpty(description)){
            showMsg("暂无开票金额说明");
            return;
        }
        mPubDialogHelper.showMsgDialog(description, null,
                null, true,
                mContext.getString(R.string.warm_prompt_i_know), "", false, false, false);
        // The dialog is shown first; only then is its reminder area hidden on the dialog object
        // the helper returns.
        mPubDialogHelper.getPromptDialog().setReminderVisi(false);
    }

    @Override
    public void onRecordClick() {
        AppFunctionUtil.openActivity(mContext, ElectronicInvoiceRecordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_electronic_invoice_road;
    }
}
