/*
 * Shows an ongoing road order's berth, plate, entry time and amount due, all read from the
 * serialized ParkingOrderInfo in the extra "timeinfo", and stores the "orderid" extra onto that
 * same object. The pay button copies those fields into a ResOrderInfo and opens the pay screen
 * with from code 3. When any RESULT_OK comes back, the screen closes. initView reads the mInfo
 * that initData sets, so initData has to run first.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;

/**
 * 自助缴费: an ongoing road order (extras "orderid" and "timeinfo") paid before leaving, through the
 * pay screen; once paid the screen closes and the orders screen shows the time left to leave.
 */
public class AutonomyPayPostActivity extends BasisActivity implements View.OnClickListener {
    protected ParkingOrderInfo mInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomy_pay_post;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // The caller must supply "timeinfo", because the next line writes into it; the order id
        // travels separately in "orderid".
        mInfo = (ParkingOrderInfo) getIntent().getSerializableExtra("timeinfo");
        mInfo.orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("自助缴费", this, null);
        ((TextView) findViewById(R.id.autonomy_berth)).setText(mInfo.berthcode);
        ((TextView) findViewById(R.id.autonomy_plate)).setText(mInfo.carnumber);
        ((TextView) findViewById(R.id.autonomy_in_time)).setText(DateDeserializer.longDateToStr3(mInfo.intime));
        ((TextView) findViewById(R.id.autonomy_amount)).setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyDataNumber(mInfo.shouldpayfee)));
        findViewById(R.id.autonomy_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.autonomy_pay) {
            // Copies only the fields that the pay screen's own-order path reads: the order,
            // company, berth, plate and amount due.
            ResOrderInfo order = new ResOrderInfo();
            order.orderid = mInfo.orderid;
            order.comid = mInfo.comid;
            order.berthcode = mInfo.berthcode;
            order.carplate = mInfo.carnumber;
            order.shouldpay = mInfo.shouldpayfee;
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_ENTITY_FLAG", order);
            // From code 3 (INTENT_FROM_FLAG_ORDER) makes PayActivity treat the payment as one's
            // own car (issubstitute "1"). The title names the berth, so berth A012 gives
            // "自助缴费-A012".
            PaySubActivity.to(this, PayActivity.INTENT_FROM_FLAG_ORDER, mInfo.shouldpayfee, "自助缴费-" + mInfo.berthcode, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from any screen started here closes this
        // one.
        if (resultCode == Activity.RESULT_OK)
            finish();
    }
}
