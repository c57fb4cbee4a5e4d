/*
 * Loads the user's unpaid orders through BackRecordModel and lets the adapter track which rows are
 * checked. The adapter reports each change through onAmount, which stores the checked count and
 * redraws the select-all box and total. The pay button reads the amount and ids from the adapter
 * when tapped. A successful return from the pay screen runs initReq again, which clears and
 * refills the same list.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.adapter.ArrearsPaymentAdapter;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.model.BackRecordModel;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Pays arrears, several at once: the unpaid orders with a check box each, "select all" and the
 * running total of the checked ones; paying hands their order and arrear ids to the pay screen
 * (from 260), and a payment made reloads the list.
 */
public class ArrearsPaymentActivity extends BasisActivity<BasePresenter> implements ArrearsPaymentAdapter.OnAmountChangeListener, View.OnClickListener {

    /**
     * Cleared and refilled in place, never replaced, because this is the list object handed to the
     * adapter.
     */
    private final List<ResBackDetail> mDatas = new ArrayList<>();
    private ArrearsPaymentAdapter mAdapter;
    private BackRecordModel mModel;
    /**
     * The current list request; a new request and onDestroy unsubscribe it first.
     */
    private Subscription mSub;
    private CheckBox cbAll;
    private TextView txAmount;
    private TextView txEmpty;
    /**
     * Checked-order count from the last onAmount call; zero makes the pay button show a prompt
     * instead of paying.
     */
    private int mCount;

    @Override
    public int getLayoutId() {
        return R.layout.zs_activity_arrears_payment;
    }

    @Override
    public void initPresenter() {
        mModel = new BackRecordModel("1");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.arrears_title), this, null);
        cbAll = findViewById(R.id.arrears_payment_check_all);
        txAmount = findViewById(R.id.arrears_payment_amount);
        txEmpty = findViewById(R.id.arrears_payment_empty);
        Button submit = findViewById(R.id.arrears_payment_submit);
        RecyclerView list = findViewById(R.id.arrears_payment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArrearsPaymentAdapter(this, mDatas, this);
        list.setAdapter(mAdapter);
        // A click, not a checked-state listener: the box is also set from the rows' selection.
        cbAll.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Shows a zero total and an unchecked box before any data arrives, and leaves mCount at
        // zero so paying is refused until a row is checked.
        onAmount(false, 0, 0);
    }

    @Override
    public void initReq() {
        // Dropping the earlier request keeps a slower earlier answer from overwriting the list
        // reloaded after a payment.
        if (mSub != null)
            mSub.unsubscribe();
        mSub = mModel.reqPtrListData(new PtrParamInfo(), "1", "20")
                .compose(RxUtils.<ResBackRecord>getScheduler(true, this))
                .subscribe(new BaseSubscriber<ResBackRecord>(this, this) {
                    @Override
                    protected void onUserSuccess(ResBackRecord record) {
                        // Clearing first makes a reload replace rather than append; a null data
                        // field leaves the list empty and shows the empty text.
                        mDatas.clear();
                        if (record.data != null)
                            mDatas.addAll(record.data);
                        txEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                        // Passes false to the adapter's check, the same call the select-all box
                        // makes with its state, after every load.
                        mAdapter.check(false);
                    }
                });
    }

    @Override
    public void onAmount(boolean bAll, float amount, int count) {
        mCount = count;
        // An empty list counts as all checked in the adapter; the box shows it unchecked.
        cbAll.setChecked(bAll && !mDatas.isEmpty());
        // The float total is turned into text before formatting; e.g. 12.5 becomes "12.5" and goes
        // to MathsUtil.formatMoneyData.
        txAmount.setText(getString(R.string.arrears_amount, MathsUtil.formatMoneyData(String.valueOf(amount))));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.arrears_payment_check_all) {
            // By the time the click arrives, the box already shows its new state, so isChecked is
            // the state to apply to all rows.
            mAdapter.check(cbAll.isChecked());
        } else if (v.getId() == R.id.arrears_payment_submit) {
            // mCount only changes through onAmount, so this reflects the adapter's last report.
            if (mCount == 0) {
                showMsg(getString(R.string.arrears_choose));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderids", mAdapter.getOrderIds());
            bundle.putString("arrearids", mAdapter.getArrearIds());
            // The pay screen gets the amount, the arrears_pay_count text filled with the count
            // (e.g. 3 checked orders give that string with 3), and the id bundle.
            PaySubActivity.to(this, PaySubActivity.INTENT_FROM_ARREARS_PAYMENT_ZS, String.valueOf(mAdapter.getAmount()),
                    getString(R.string.arrears_pay_count, mCount), bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay screen opened with this code reloads; a cancel
        // keeps the current checks.
        if (requestCode == PaySubActivity.INTENT_FROM_ARREARS_PAYMENT_ZS && resultCode == RESULT_OK)
            initReq();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending list request so its callback does not reach the views of a destroyed
        // screen.
        if (mSub != null)
            mSub.unsubscribe();
        super.onDestroy();
    }
}
