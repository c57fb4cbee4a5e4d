/*
 * Shows the payment screen for one parking-lot order and keeps its price in step with the chosen
 * coupons. The order passed in by to() fills the plate, lot name and amount. Each resume, and each
 * return from the coupon picker, asks the presenter to reprice the order with the held ticket and
 * coupon ids. onPriceResult writes the repriced amount into mAmount and the labels, and the pay
 * button hands mAmount and the latest price entity to the presenter. The activity is the view for
 * both the order presenter and a payment presenter attached to it.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.mine.entity.ResCouponList;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PaySubModel;
import com.lanlatro.epark.parking.presenter.PaySubPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.interfaces.PloPaymentContractYN;
import com.lanlatro.epark.trinity.home.model.PloPaymentModelYN;
import com.lanlatro.epark.trinity.home.presenter.PloPaymentPresenterYN;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;

public class PloPaymentActivityYN extends BasisActivity<PloPaymentPresenterYN> implements PloPaymentContractYN.IViewSub,PayContract.IViewSub {
    /**
     * Request code for the coupon picker, passed to PloCouponActivityYN.to and matched in
     * onActivityResult before the picked ids are read.
     */
    public static final int	COUPON_REQUEST_CODE	= 0x135;

    /**
     * Keys of the coupon picker's result extras; onActivityResult reads the ticket and coupon ids
     * under the last two.
     */
    public static final String	EXTRA_COUPON_NAME	= "couponNames";
    public static final String EXTRA_TICKET_ID	= "ticketIds";
    public static final String	EXTRA_COUPON_ID		= "couponIds";

    TextView mPlate,mName,mShouldPay,mCoupons,mRealPay;
    View mLayoutCoupon;

    /**
     * Starts as the order's payprice and is replaced by each repriced amount; the pay button does
     * nothing while it is null.
     */
    private  String mAmount;//金额

    /**
     * Latest price result, null until onPriceResult first accepts one, and passed to toPay as it
     * stands.
     */
    ParkPlotPayEntity parkPlotPayEntity;

    private ParkingLotOrderInfo mInfo;
    /** The tickets and coupons picked on PloCouponActivityYN, comma-separated. */
    private String mTicketIds, mCouponIds;

    /**
     * Puts the order under the "data" key that initData reads back.
     */
    public static void to(Activity activity,ParkingLotOrderInfo info) {
        Intent intent = new Intent(activity, PloPaymentActivityYN.class);
        intent.putExtra("data",info);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yn_activity_plo_payment;
    }

    @Override
    public void initPresenter() {
        // The activity implements both view contracts, so it serves as the view for this presenter
        // and for the payment presenter handed to it below.
        this.mPresenter = new PloPaymentPresenterYN(this, this,new PloPaymentModelYN());
        //添加支付presenter
        PaySubPresenter presenter = new PaySubPresenter(this,this,new PaySubModel());
        mPresenter.setPayPresenter(presenter);
        addOtherPs(presenter);
    }

    @Override
    protected void initData() {
        mInfo = (ParkingLotOrderInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInfo != null) {
            // Reprices with whatever ticket and coupon ids are held; both stay null until the
            // picker returns an OK result.
            mPresenter.getNopayOrderById4Road(mInfo.orderid, mTicketIds, mCouponIds);
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("停车缴费",this,null);
        // Reads mInfo, which initData sets from the launch intent; without it the labels stay
        // empty.
        if (mInfo == null){
            return;
        }
        // Shows the order's own values until the first price result replaces them.
        mPlate.setText((mInfo.carnumber != null ? mInfo.carnumber : ""));
        mName.setText((mInfo.ploname != null ? mInfo.ploname : ""));
        mAmount = mInfo.payprice;
        mShouldPay.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(mAmount)));
        mRealPay.setText(mShouldPay.getText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ids are replaced only on an OK result for the coupon request; other results keep the
        // earlier picks.
        if (requestCode == COUPON_REQUEST_CODE && resultCode == RESULT_OK) {
            mTicketIds = data.getStringExtra(EXTRA_TICKET_ID);
            mCouponIds = data.getStringExtra(EXTRA_COUPON_ID);
        }
        // Result code 801 closes the screen; any other result, a cancelled picker included,
        // triggers a reprice. Android calls this before onResume, which then sends its own reprice
        // with the same ids.
        if (resultCode == 801){
            finish();
        }else {
            mPresenter.getNopayOrderById4Road(mInfo.orderid, mTicketIds, mCouponIds);
        }
    }

    @Override
    public void handleUserBalance(Double balance) {

    }

    @Override
    public void onPriceResult(ParkPlotPayEntity result) {
        // A null result or an empty amount leaves the current amount and labels unchanged.
        if(result==null || TextUtils.isEmpty(result.amount))
            return;
        mAmount = result.amount;
        parkPlotPayEntity = result;
        // The discount text changes whenever the amount is zero or above, including when the
        // coupons cover the whole fee.
        if (Double.valueOf(result.amount) >= 0.000) {
            mCoupons.setText("已减" + parkPlotPayEntity.couponsAmount);
        }
        mPlate.setText((parkPlotPayEntity.carnumber != null ? parkPlotPayEntity.carnumber : ""));
        mName.setText((parkPlotPayEntity.ploname != null ? parkPlotPayEntity.ploname : ""));
        mAmount = parkPlotPayEntity.amount;
        // Should-pay and real-pay always show the same formatted text.
        mShouldPay.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(mAmount)));
        mRealPay.setText(mShouldPay.getText());
    }

    @Override
    public void onCouponResult(ResCouponList data, int totalCount) {

    }

    public void onViewClick(View v){
        // Without order info, no click does anything. The coupon row picks coupons for the full
        // price of the order.
        if(mInfo == null){
            return;
        }
        if(v.getId() == R.id.plo_payment_ok && mAmount != null){
            //立即支付
            mPresenter.toPay(mInfo, mAmount, parkPlotPayEntity);
        } else if (v.getId() == R.id.plo_payment_coupon_layout) {
            PloCouponActivityYN.to(this, COUPON_REQUEST_CODE, mInfo.payprice, mInfo.ploid);
        }
    }
}
