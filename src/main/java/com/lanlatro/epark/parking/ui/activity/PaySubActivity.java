/*
 * Payment screen that extends the generic pay activity with five extra entry points, told apart by
 * the integer "from" code. onDataByRelevant runs first and saves the bundle extras that belong to
 * that code in fields. Later, onPayByOwn or onPayByEscrow reads those fields back and picks the
 * matching presenter call. Any code that is not recognized is passed to the superclass at each
 * step. Both payment paths turn payNum into a plain string before they call the presenter.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.merchant.entity.PayEntity;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.parking.model.PaySubModel;
import com.lanlatro.epark.parking.presenter.PaySubPresenter;

import java.math.BigDecimal;

public class PaySubActivity extends PayActivity<PaySubPresenter>{


    /**
     * Request codes that pick the branch in each override; each one must be different from the
     * codes the superclass handles, or the superclass branch is never reached.
     */
    public static final int INTENT_FROM_ARREARS_PAYMENT_ZS=260;//补缴
    public static final int INTENT_FROM_FLAG_APPLY_CARD_CZ=134;//包月卡支付
    public static final int INTENT_FROM_FLAG_PLO_CARD_CZ=135;//路侧包月卡支付
    public static final int INTENT_FROM_FLAG_PLO_PayTicketOrder=136;//路侧购买次票 价卷购买
    public static final int INTENT_FROM_FLAG_PLO_PAYMENT_YN=306;//路侧缴纳停车费


    private PloCardInfo mPloCardInfo;
    private CardInfo mCardInfo;
    private PayEntity payEntity;
    /** 补缴选择的订单 */
    private String mOrderIds;
    /** 抵扣券参数与补缴参数 */
    private String mTicketIds,mCouponIds,mArrearsIds;
    /** 路侧停车费支付实体类 */
    public ParkPlotPayEntity mParkingLotOrderInfo;//停车订单


    @Override
    public void initPresenter() {
        // Creates the presenter that every payment branch below calls.
        mPresenter=new PaySubPresenter(this,this,new PaySubModel());
    }


    @Override
    protected void reqBackChargeNum(ParamPayModel model) {
        // Uses the orderId-specific request only when the presenter exists and orderId is
        // non-empty; a null presenter or an empty id falls back to the base request.
        if(mPresenter!=null&&this.orderId!=null&&!this.orderId.isEmpty()){
            mPresenter.reqBackChargeNum2(model,this.orderId);
        }else {
            super.reqBackChargeNum(model);
        }
    }

    @Override
    public void onDataByRelevant(Bundle b,int from, BigDecimal payNum) {
        // Arrears keep two id lists: the order ids feed the own-balance payment and the arrear ids
        // feed the escrow payment.
        if(INTENT_FROM_ARREARS_PAYMENT_ZS==from){//补缴历史订单
            if(b!=null){
                mOrderIds=b.getString("orderids");
                mArrearsIds=b.getString("arrearids");
            }
        }else if(INTENT_FROM_FLAG_APPLY_CARD_CZ==from){//续卡
            if(b!=null){
                mCardInfo=(CardInfo)b.getSerializable("data");
            }
        }else if(INTENT_FROM_FLAG_PLO_CARD_CZ==from){//购买路侧包月卡
            // This branch reads the bundle without the null check that the other branches perform.
            mPloCardInfo=(PloCardInfo)b.getSerializable("data");
        }else if(INTENT_FROM_FLAG_PLO_PayTicketOrder==from){//路侧购买抵扣券卷
            payEntity=(PayEntity)b.getSerializable("data");
        }else if(INTENT_FROM_FLAG_PLO_PAYMENT_YN==from){//路侧缴纳停车费
            if (b != null) {
                mParkingLotOrderInfo = (ParkPlotPayEntity) b.getSerializable("data");
                // Ticket and coupon id lists are kept as they arrived; getString returns null when
                // a key is missing.
                mTicketIds=(String) b.getString("ticketlist");
                mCouponIds=(String) b.getString("couponlist");
            }
        }else {
            // Unknown codes go to the base handler so its own entry points keep working.
            super.onDataByRelevant(b, from, payNum);
        }

        //不使用组合支付
        setMixedPayment(false);
    }

    @Override
    protected void onPayByOwn(int from, MultiPayInfo payInfo, BigDecimal payNum) {
        if(INTENT_FROM_ARREARS_PAYMENT_ZS==from){//补缴
            // An empty or null mOrderIds makes this a no-op, so no request is sent.
            if(!TextUtils.isEmpty(mOrderIds)){
                // String.valueOf on a BigDecimal gives its toString form, for example 12.50
                // becomes "12.50".
                mPresenter.payMonthCardOrderRenew(mOrderIds, String.valueOf(payNum),payInfo);
            }
        }else if(INTENT_FROM_FLAG_APPLY_CARD_CZ==from){//续卡
            mPresenter.payMonthCardOrder(mCardInfo, String.valueOf(payNum),payInfo);
        }else if(INTENT_FROM_FLAG_PLO_CARD_CZ==from){//购买路侧包月卡
            mPresenter.payPloCardOrder(mPloCardInfo, String.valueOf(payNum),payInfo);
        }else if(INTENT_FROM_FLAG_PLO_PayTicketOrder==from){//支付路侧购买次票
            mPresenter.payTicketOrder(payInfo,payEntity.getPloid(),payEntity.getTicketid(),payEntity.getMerchantid(),payEntity.getNum());
        }else if(INTENT_FROM_FLAG_PLO_PAYMENT_YN==from){//缴纳路侧停车费
            // Sends the stored order's id and amount along with the saved ticket and coupon lists
            // and the current balance as a string.
            mPresenter.payPloOrderXz(mParkingLotOrderInfo.id,mTicketIds,mCouponIds, mParkingLotOrderInfo.amount, String.valueOf(payNum),mParkingLotOrderInfo,mBalanceMoney.toString(),payInfo);
        }else {
            super.onPayByOwn(from,payInfo,payNum);
        }
    }

    @Override
    protected void onPayByEscrow(int from, MultiPayInfo payInfo, BigDecimal payNum) {
        if(INTENT_FROM_ARREARS_PAYMENT_ZS==from){//补缴：第三方托管
            // Escrow arrears use mArrearsIds, not mOrderIds; if it is empty nothing is sent.
            if(!TextUtils.isEmpty(mArrearsIds)){
                mPresenter.appArrearsPayBatchByThirdParty(mArrearsIds, String.valueOf(payNum),payInfo);
            }
        }else if(INTENT_FROM_FLAG_APPLY_CARD_CZ==from){//续卡
            // Card renewal, roadside card purchase and ticket purchase call the same presenter
            // methods as the own-balance path; only the payInfo that is passed differs.
            mPresenter.payMonthCardOrder(mCardInfo, String.valueOf(payNum),payInfo);
        }else if(INTENT_FROM_FLAG_PLO_CARD_CZ==from){//购买路侧包月卡
            mPresenter.payPloCardOrder(mPloCardInfo, String.valueOf(payNum),payInfo);
        }else if(INTENT_FROM_FLAG_PLO_PayTicketOrder==from){//支付路侧购买次票
            mPresenter.payTicketOrder(payInfo,payEntity.getPloid(),payEntity.getTicketid(),payEntity.getMerchantid(),payEntity.getNum());
        }else if(INTENT_FROM_FLAG_PLO_PAYMENT_YN==from){//缴纳路侧停车费
            mPresenter.payPloOrderXz(mParkingLotOrderInfo.id,mTicketIds,mCouponIds, mParkingLotOrderInfo.amount, String.valueOf(payNum),mParkingLotOrderInfo,mBalanceMoney.toString(),payInfo);
        } else {
            super.onPayByEscrow(from,payInfo,payNum);
        }
    }
}
