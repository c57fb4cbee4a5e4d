/*
 * Looks up another car's unpaid orders by the plate the user enters, using a PtrMvpHelper backed
 * by PayOtherRecordModel. Tapping a row opens the pay screen with from code 4, which also serves
 * as the request code, so onActivityResult can reload the list after a successful payment. The
 * history link opens PayOtherHistoryActivity. ptrHelper, created in initView, is shared by the
 * query button, the row clicks and the reload.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.parking.adapter.rv.payother.ItemOnePayOtherFroRv;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.model.PayOtherRecordModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Pay the parking fees of another car: the unpaid orders of the plate entered; a row opens the
 * pay screen for it (from code 4), and a payment reloads the list. The history lists the orders
 * paid so.
 */
public class PayOtherActivity extends BasisActivity implements View.OnClickListener {
    private EditText etPlate;
    private PtrMvpHelper<ResOrderInfo> ptrHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_other;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.pay_other_title), this, null);
        etPlate = findViewById(R.id.et_pay_other_plate);
        findViewById(R.id.btn_pay_other_query).setOnClickListener(this);
        findViewById(R.id.tx_pay_other_history).setOnClickListener(this);
        // The helper is given isLoadData(false), and the list is filled by the query button's
        // reqLoadData with a plate. PULL_FROM_START allows pull-down refresh only.
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo().IView(this).Context(this)
                .ptrListView(findViewById(R.id.ptr_pay_other)).emptyView(findViewById(R.id.pay_other_no_data))
                .isLoadData(false).ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrHelper = new PtrMvpHelper<ResOrderInfo>(params) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PayOtherRecordModel();
            }

            @Override
            public MultiItemTypeAdapter<ResOrderInfo> getMultiItemAdapter(Activity context, List<ResOrderInfo> data) {
                MultiItemTypeAdapter<ResOrderInfo> adapter = new MultiItemTypeAdapter<>(context, data);
                // Rows are drawn by the delegate that Subclass returns for ItemOnePayOtherFroRv.
                adapter.addItemViewDelegate(Subclass.getObject(ItemOnePayOtherFroRv.class));
                return adapter;
            }
        };
        ptrHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the helper's current list, so the tapped row maps to the
                // order shown there.
                ResOrderInfo order = ptrHelper.getListData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTENT_ENTITY_FLAG", order);
                // The amount comes from the order's shouldpay, and the title is pay_other_name
                // formatted with the plate. Code 4 makes PayActivity send issubstitute "0".
                PaySubActivity.to(PayOtherActivity.this, PayActivity.INTENT_FROM_FLAG_PAY_OTHER, order.shouldpay,
                        getString(R.string.pay_other_name, order.carplate), bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_pay_other_history) {
            startActivity(new Intent(this, PayOtherHistoryActivity.class));
        } else if (v.getId() == R.id.btn_pay_other_query) {
            // Trimmed and upper-cased, so " ab123 " is queried as "AB123". A blank entry only
            // shows the hint.
            String plate = etPlate.getText().toString().trim().toUpperCase();
            if (TextUtils.isEmpty(plate)) {
                showMsg(getString(R.string.pay_other_plate_hint));
                return;
            }
            PtrParamInfo param = new PtrParamInfo();
            param.carPlate = plate;
            // Each query loads with a fresh PtrParamInfo that carries only the new plate.
            ptrHelper.reqLoadData(param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment started with code 4 reloads the list, and the reload passes no
        // new parameter.
        if (requestCode == PayActivity.INTENT_FROM_FLAG_PAY_OTHER && resultCode == RESULT_OK)
            ptrHelper.reqLoadData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initView has created the helper.
        super.onDestroy();
        if (ptrHelper != null)
            ptrHelper.onDestroy();
    }
}
