/*
 * Screen for paying parking arrears, layered on the parent back-pay details screen, that adds
 * vehicle details, evidence photos, late-fee totals and coupon support. setData fills the views
 * from the fetched detail, keeps the late fee and asks the coupon presenter for usable coupons.
 * Picking a coupon goes through a selection screen whose result returns in onActivityResult; a
 * chosen coupon is checked by the presenter, and the result arrives in onCouponResult. toPayBack
 * then reads the stored coupon state: a zero payable sum pays from the balance with the coupon,
 * and any other sum goes to the parent's payment flow.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.MajorExYinan;
import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.adapter.PictureAdapter;
import com.lanlatro.epark.arrears.interfaces.BackPayCouponContract;
import com.lanlatro.epark.arrears.model.BackPayCouponModel;
import com.lanlatro.epark.arrears.presenter.BackPayCouponPresenter;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.parking.presenter.PayPresenter;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.util.MathsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BackPayDetailsActivitySub extends BackPayDetailsActivityNew implements BackPayCouponContract.IViewSub, PayContract.IViewSub {

    /**
     * Shows the coupon status text or the deducted amount; showCouponText sets both its text and
     * its color.
     */
    TextView txCouponprice;     //补缴优惠券额度/数量
    TextView txActualpay;       //补缴实际金额
    TextView carnum;
    TextView carcolor;
    TextView totalmpney;
    TextView zhinajin;
    TextView backdeprice;
    View zhinajin_layout;
    RecyclerView mRecyclerView;

    /**
     * Coupon check result whose actualpay already includes the late fee once onCouponResult has
     * run; null when no coupon applies.
     */
    BackPayCouponEntity mBackPayCouponInfo;
    /**
     * Coupon currently applied; cleared together with mBackPayCouponInfo so both are null or both
     * are set.
     */
    ResCouponEntity mCouponInfo;

    PictureAdapter pictureAdapter;

    BackPayCouponPresenter mBackPayCouponPresenter;
    PayPresenter mPayPresenter;

    /**
     * Late fee kept as a decimal string, "0.00" when the detail has none, so onCouponResult can
     * add it to the discounted price.
     */
    private String delayfee;

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_backpay_details_new2;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mBackPayCouponPresenter = new BackPayCouponPresenter(this, this, new BackPayCouponModel());
        addOtherPs(mBackPayCouponPresenter);
        mPayPresenter = new PayPresenter(this, this, new PayModel());
        addOtherPs(mPayPresenter);
    }

    @Override
    public void initView() {
        // Starts with a coupon count of 0, so the coupon line reads as having no usable coupon
        // until data arrives.
        super.initView();
        showCouponText(null, null, 0);
    }

    @Override
    public void setData(ResBackDetail body) {
        super.setData(body);
        setPhotos(body);
        carnum.setText(body.carplate);
        carcolor.setText(body.carplatecolorname);
        totalmpney.setText(body.shouldpay + "元");
        BigDecimal delayfee_price;
        if (body.delayfee == null) {
            zhinajin_layout.setVisibility(View.GONE);
            delayfee_price = new BigDecimal("0.00");
            delayfee = "0.00";
        } else {
            zhinajin.setText(body.delayfee + "元");
            delayfee_price = new BigDecimal(body.delayfee);
            delayfee = body.delayfee;
        }
        BigDecimal shouldpay_price = new BigDecimal(body.shouldpay);
        BigDecimal backprice = delayfee_price.add(shouldpay_price);
        backdeprice.setText(backprice.toString() + "元");
        showCouponText(body.total, null, 0);
        if (mBackPayCouponPresenter != null) {
            mBackPayCouponPresenter.reqUsableCoupon(body.shouldpay);
        }
    }

    //出图片
    private void setPhotos(ResBackDetail body) {
        List<String> photoslists = new ArrayList<>();
        List<ResBackDetail.Photos> datas = body.photos;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        for (int i = 0; i < datas.size(); i++) {
            String FinalPic = MajorExYinan.getParkNewPic(datas.get(i).photopath, datas.get(i).photoname);
            photoslists.add(FinalPic);
        }
        pictureAdapter = new PictureAdapter(this, photoslists);
        mRecyclerView.setAdapter(pictureAdapter);
    }

    /**
     * Opens the coupon selection screen only after the detail with its shouldpay has loaded,
     * passing the current coupon number or null when none is applied.
     */
    public void onClickSub(View view) {
        switch (view.getId()) {
            case R.id.backde_coupon_price_layout:
                //选择优惠券
                if (mBackPayCouponPresenter != null && mInfo != null && mInfo.shouldpay != null && !mInfo.shouldpay.isEmpty()) {
                    BackPayCouponActivity.toSelectCouponAct(this, mInfo.shouldpay,
                            mCouponInfo != null && mCouponInfo.couponno != null && !mCouponInfo.couponno.isEmpty() ? mCouponInfo.couponno : null);
                }
                break;
        }
    }

    @Override
    protected void toPayBack() {
        //如果优惠券后的金额为0，则走余额补缴流程，否则走支付流程
        if (mBackPayCouponInfo != null && mCouponInfo != null && mBackPayCouponInfo.actualpay != null && !mBackPayCouponInfo.actualpay.isEmpty() &&
                mCouponInfo.couponno != null && !mCouponInfo.couponno.isEmpty()) {
            //使用优惠券
            String actualPay = mBackPayCouponInfo.actualpay;
            BigDecimal actualPayDB = new BigDecimal(actualPay);
            BigDecimal zero = new BigDecimal("0");
            if (actualPayDB.compareTo(zero) == 0) {
                //通过优惠券支付为0的补缴流程，走余额付款补缴流程
                reqBackArrearsByOwn(actualPay, mInfo.orderid, mCouponInfo.couponno);

            } else {
                //走支付补缴
                super.toPayBack(actualPay, mCouponInfo.couponno);
            }
        } else {
            //不使用优惠券
            if (mInfo == null) return;
            //总金额加上滞纳金，走支付
            if (mInfo.shouldpay == null || mInfo.delayfee == null) {
                super.toPayBack();
            } else {
                toPayBack(new BigDecimal(mInfo.shouldpay).add(new BigDecimal(mInfo.delayfee)).toString(), null);
            }
        }
    }

    //处理选择优惠券页面的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && mBackPayCouponPresenter != null && mInfo != null &&
                mInfo.shouldpay != null && !mInfo.shouldpay.isEmpty()) {
            if (resultCode == RESULT_OK) {
                //选择了一个优惠券
                int couponCount = data.getIntExtra("result_coupon_count", 0);
                ResCouponEntity resCouponEntity = (ResCouponEntity) data.getSerializableExtra("result_coupon");
                if (resCouponEntity == null || resCouponEntity.couponno == null || resCouponEntity.couponno.isEmpty()) {
                    //无 优惠券
                    mBackPayCouponInfo = null;
                    mCouponInfo = null;
                    showCouponText(mInfo.total, null, couponCount);
                } else {
                    mBackPayCouponPresenter.reqCheckCouponBycouponno(mInfo.shouldpay, resCouponEntity);
                }
            } else if (resultCode == RESULT_CANCELED) {
                //取消优惠券,或无可用优惠券
                int couponCount = data.getIntExtra("result_coupon_count", 0);
                if (couponCount <= 0) {
                    mBackPayCouponInfo = null;
                    mCouponInfo = null;
                }

                if (mBackPayCouponInfo == null || mBackPayCouponInfo.actualpay == null || mBackPayCouponInfo.actualpay.isEmpty()
                        || mBackPayCouponInfo.deductionfee == null || mBackPayCouponInfo.deductionfee.isEmpty()) {
                    showCouponText(mInfo.total, null, couponCount);
                } else {
                    showCouponText(mBackPayCouponInfo.actualpay, mBackPayCouponInfo.deductionfee, couponCount);
                }
            }
        }
    }

    @Override
    public void onCouponResult(BackPayCouponEntity entity, ResCouponEntity couponEntity) {
        if (entity == null || couponEntity == null || entity.actualpay == null || entity.actualpay.isEmpty()
                || entity.deductionfee == null || entity.deductionfee.isEmpty() || couponEntity.couponno == null ||
                couponEntity.couponno.isEmpty()) {
            //优惠券不可用
            return;
        }
        mBackPayCouponInfo = entity;
        //实付金额加上滞纳金
        BigDecimal actualPay = new BigDecimal(mBackPayCouponInfo.actualpay);
        BigDecimal delayfeeDB = new BigDecimal(delayfee);
        mBackPayCouponInfo.actualpay = actualPay.add(delayfeeDB).toString();
        mCouponInfo = couponEntity;
        showCouponText(entity.actualpay, entity.deductionfee, 1);
    }

    @Override
    public void handleUserBalance(Double aDouble) {

    }

    //显示优惠券金额
    private void showCouponText(String mostpay, String couponPrice, int couponCount) {
        txActualpay.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(mostpay)));
        if (couponCount <= 0) {
            txCouponprice.setTextColor(getResources().getColor(R.color.text_04));
            txCouponprice.setText("无可用");
        } else if (couponPrice == null) {
            txCouponprice.setTextColor(getResources().getColor(R.color.text_04));
            txCouponprice.setText("未使用优惠券");
        } else {
            txCouponprice.setTextColor(getResources().getColor(R.color.text_money));
            txCouponprice.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(couponPrice)));
        }
    }

    //余额支付补缴
    private void reqBackArrearsByOwn(String shouldPay, String orderId, String couponno) {
        if (mPayPresenter == null || shouldPay == null || shouldPay.isEmpty() || orderId == null || orderId.isEmpty() || couponno == null
                || couponno.isEmpty()) {
            return;
        }
        mContext.getIntent().putExtra("INTENT_FROM_FLAG", 3);
        MultiPayInfo myPayInfo = new MultiPayInfo("TYPE_OWN");
        myPayInfo.paytype = "1";
        myPayInfo.setPaySceneType(MultiPayInfo.CASE_TYPE_BALANCE);
        ParamPayModel mParam = new ParamPayModel(myPayInfo, shouldPay, orderId, PayActivity.getissubstitute(3));
        mParam.couponno = couponno;
        mPayPresenter.reqArrearsOwn(mParam);
    }
}
