/*
 * Read-only detail screen for one off-street parking record. The static to methods put the record
 * into an Intent and start the activity. initData reads the record back, and initView fills the
 * bound text views from its fields, replacing empty strings with "". The coupon and discount
 * panels start hidden and appear only when their amounts are present and not "0.00". The back
 * button closes the screen.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

/**
 * <pre>
 *     describe: 停车场停车详情
 * </pre>
 */
public final class RecordParkLotDetailActivitySub extends RecordParkLotDetailActivity implements View.OnClickListener {


    /**
     * Set by initData and read by initView, so initData has to run first or initView dereferences
     * null.
     */
    private StopRecodeInfoNew stopRecodeInfo;
    public static void to(Context context, StopRecodeInfoNew data) {
        // Starts the screen with no extra Intent flags.
        to(context,data,null);
    }

    public static void to(Context context, StopRecodeInfoNew data,Integer flags) {
        // Subclass.getClass decides which concrete class the Intent targets; the extra key has to
        // match the one initData reads.
        Intent intent = new Intent(context, Subclass.getClass(RecordParkLotDetailActivitySub.class));
        intent.putExtra("stopOneBean", data);
        // A null flags argument leaves the Intent flags untouched.
        if(null!=flags){
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        stopRecodeInfo = (StopRecodeInfoNew) getIntent().getSerializableExtra("stopOneBean");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("\u8ba2\u5355\u8be6\u60c5", RecordParkLotDetailActivitySub.this, true, this);
        UMAnalyzer.onEvent(mContext, "Rec_offstreetdetail");
        // Empty or null text becomes "" so the view never shows the word "null".
        txPlace.setText(TextUtils.isEmpty(stopRecodeInfo.parkingarea) ? "" : stopRecodeInfo.parkingarea);
        txCarPlate.setText(TextUtils.isEmpty(stopRecodeInfo.carplate) ? "" : stopRecodeInfo.carplate);
        // The start and end times are both formatted by longDateToStr2.
        txStartTime.setText(DateDeserializer.longDateToStr2(stopRecodeInfo.intime));
        txEndTime.setText(DateDeserializer.longDateToStr2(stopRecodeInfo.outtime));
        txBillDuration.setText(StringsUtil.calcuAcTimeLength(TextUtils.isEmpty(stopRecodeInfo.duration) ? "" : stopRecodeInfo.duration));
        txPayWay.setText(stopRecodeInfo.getPaymentWayName());
        // Empty amounts are passed on as "" to formatMoneyData, and the result is placed into the
        // rmb_zh string resource.
        txPayAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(TextUtils.isEmpty(stopRecodeInfo.shouldpay) ? "" : stopRecodeInfo.shouldpay)));
        txActuallyAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(TextUtils.isEmpty(stopRecodeInfo.actualpay) ? "" : stopRecodeInfo.actualpay)));

        //优惠券
        panelCoupon.setVisibility(View.GONE);
        // The comparison is an exact string match: "0.00" hides the panel, while "0" or "0.0"
        // would still show it.
        if (!TextUtils.isEmpty(stopRecodeInfo.couponprice)&&!"0.00".equals(stopRecodeInfo.couponprice)) {
            panelCoupon.setVisibility(View.VISIBLE);
            txCoupon.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(stopRecodeInfo.couponprice)));
        }
        //优惠折扣
        panelDiscount.setVisibility(View.GONE);
        // The discount panel also needs isDiscount() to be true, so a non-zero discountprice alone
        // does not show it.
        if(stopRecodeInfo.isDiscount()&&!TextUtils.isEmpty(stopRecodeInfo.discountprice)&&!"0.00".equals(stopRecodeInfo.discountprice)){
            panelDiscount.setVisibility(View.VISIBLE);
            txDiscount.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(stopRecodeInfo.discountprice)));
        }
    }

    /**
     * This screen has no presenter; all data arrives through the Intent.
     */
    @Override
    public void initPresenter() {

    }



    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Filled by the generated binding. txStatus and txDiscountRate are bound but this class never
     * writes text to them.
     */
    TextView txPlace, txStatus, txCarPlate, txStartTime, txEndTime, txBillDuration, txPayWay, txPayAmount, txDiscount, txCoupon, txActuallyAmount,txDiscountRate;
    View panelDiscount, panelCoupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_park_lot_details;
    }
}
