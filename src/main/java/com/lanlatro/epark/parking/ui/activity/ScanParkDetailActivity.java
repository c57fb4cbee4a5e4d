/*
 * Shows one scanned parking order and lets the member pay it or bind its plate. The abstract
 * screen reads the order id and from code in initData and asks the detail presenter for the order
 * in initReq. Showing the detail and opening payment are left to ScanParkDetailActivitySub. A pay
 * presenter is built beside the detail presenter, handed to it and registered so both are
 * destroyed together. Results of the screens it opens come back through onActivityResult, which
 * either binds the plate or reloads the order.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ScanDetailEntity;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.interfaces.ScanParkDetailContract;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.parking.model.ScanParkDetailModel;
import com.lanlatro.epark.parking.presenter.PayPresenter;
import com.lanlatro.epark.parking.presenter.ScanParkDetailPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.ScanDetailPointView;

/**
 * 电子停车详情: a scanned order (extras "orderid" and the from code "fromFlag", 4 for another's
 * car) with its timeline and amounts; the member may bind its plate (verifying the car when
 * asked, request code 6) and pay it (request code: the from code).
 */
public abstract class ScanParkDetailActivity extends BasisActivity<ScanParkDetailPresenter>
        implements ScanParkDetailContract.IViewSub, PayContract.IViewSub {
    public static final int REQUEST_VERI_CAR = 6;

    TextView txScanDetailMoney;
    TextView txScanDetailMoneyTip;
    LinearLayout userMoney;
    ScanDetailPointView scanPonitOne;
    ScanDetailPointView scanPonitTwo;
    ScanDetailPointView scanPonitThree;
    ScanDetailPointView scanPonitFour;
    TextView txPlateNum;
    TextView txPlateType;
    TextView txPlateBindState;
    TextView txOrderLoc;
    TextView txOrderEmployee;
    ListNoDataView emptyView;
    ScrollView scScanDetail;
    TextView txOderGoTips;
    LinearLayout llSubmit;
    Button btnScanDetailSubmit;

    protected int fromFlag;
    protected String orderid;

    /**
     * Starts the concrete subclass, since this class is abstract and cannot be launched itself.
     */
    public static void to(Context context, String orderid, int fromFlag) {
        context.startActivity(new Intent(context, ScanParkDetailActivitySub.class)
                .putExtra("orderid", orderid).putExtra("fromFlag", fromFlag));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_park_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ScanParkDetailPresenter(this, this, new ScanParkDetailModel());
        // The pay presenter shares this view; addOtherPs makes the base destroy it in onDestroy
        // alongside mPresenter.
        PayPresenter payPresenter = new PayPresenter(this, this, new PayModel());
        mPresenter.setPayPresenter(payPresenter);
        addOtherPs(payPresenter);
    }

    @Override
    protected void initData() {
        orderid = getIntent().getStringExtra("orderid");
        // Without the extra, the from code falls back to PayActivity.INTENT_FROM_FLAG_ORDER.
        fromFlag = getIntent().getIntExtra("fromFlag", PayActivity.INTENT_FROM_FLAG_ORDER);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.head_title)).setText("停车详情");
        // The order area and submit bar stay hidden, and the empty view shown, until the data view
        // is switched on.
        setDataView(false);
    }

    @Override
    public void initReq() {
        // The first load passes the _NO flag; the submit button sends the same request with _YES.
        mPresenter.reqTobePayiedOrderDetailById(orderid, ScanParkDetailPresenter.FLAG_CONFIRMATION_BEFORE_PAYMENT_NO, null);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            mPresenter.toBack();
        } else if (v.getId() == R.id.tx_plate_bind_state) {
            mPresenter.reqVerCarNum();
        } else if (v.getId() == R.id.btn_scan_detail_submit) {
            mPresenter.reqTobePayiedOrderDetailById(orderid, ScanParkDetailPresenter.FLAG_CONFIRMATION_BEFORE_PAYMENT_YES, null);
        }
    }

    /** Shows the order, or the empty view when there is none to show. */
    protected void setDataView(boolean hasData) {
        scScanDetail.setVisibility(hasData ? View.VISIBLE : View.GONE);
        llSubmit.setVisibility(hasData ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    /** prefix and the duration (seconds) as hours and minutes, the numbers coloured. */
    protected SpannableString getDurationTips(String prefix, long duration) {
        // Hours are whole hours; minutes are what is left below the hour. For 3725 seconds h is 1
        // and m is 2, giving prefix + "1小时2分钟"; under an hour the hours part is left out, so 125
        // seconds gives prefix + "2分钟".
        long h = duration / 3600, m = duration / 60 % 60;
        String text = prefix + (h > 0 ? h + "小时" : "") + m + "分钟";
        SpannableString s = new SpannableString(text);
        // Starts after the prefix so digits inside it keep their colour; each digit of the
        // duration gets its own one-character span.
        for (int i = prefix.length(); i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i)))
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    @Override
    public abstract void showDetailInfos(ScanDetailEntity entity);

    @Override
    public void showDetailFail(ScanDetailEntity entity, boolean netError) {
        setDataView(false);
        // A network error wins; otherwise an order with billstate 2 reads as already paid, and any
        // other case, a null entity included, as no unpaid order found.
        emptyView.setContent(netError ? "网络异常，请稍后重试" : entity != null && entity.orderInfo != null
                && entity.orderInfo.billstate == 2 ? "该订单已支付" : "未查询到待支付订单");
    }

    @Override
    public void showSelectDialog(String msg, PubDialogHelper.PubDialogListener subCallBack, PubDialogHelper.PubDialogListener calCallBack,
                                 boolean cancelable, String okTxt, String cancelTxt) {
        // Implements the contract's String-message dialog by passing it on to the base's
        // Object-taking version.
        super.showSelectDialog(msg, subCallBack, calCallBack, cancelable, okTxt, cancelTxt);
    }

    @Override
    public void onPaymentOrder(ScanDetailEntity entity) {
        // Fixes the title to 停车缴费 and passes the from code along to the subclass's payment step.
        onPaymentOrder(entity, "停车缴费", fromFlag);
    }

    public abstract void onPaymentOrder(ScanDetailEntity entity, String title, int from);

    @Override
    public void hideToBindCar() {
        // The bind link is hidden once the plate is bound, so it can't be tapped again.
        txPlateBindState.setVisibility(View.GONE);
        showMsg("车牌绑定成功");
    }

    @Override
    public void handleUserBalance(Double balance) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        // An OK from the car check goes on to bind the plate; any other OK result reloads the
        // order.
        if (requestCode == REQUEST_VERI_CAR)
            mPresenter.bindCarNum();
        else
            initReq();
    }
}
