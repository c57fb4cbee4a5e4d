package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.model.BackPayDetailsModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

import rx.Subscription;

/**
 * Detail of one arrears order (extra "arrearid"), loaded with getArrearsDetail; its pay button
 * pays it through the pay screen. A payment made ends the screen with RESULT_OK.
 */
public abstract class BackPayDetailsActivityNew extends BasisActivity<BasePresenter> {
    /** Request code of the pay screen. */
    public static final int REQUEST_PAY = 3;

    protected ResBackDetail mInfo;
    private BackPayDetailsModel mModel;
    private Subscription mSub;

    @Override
    public void initPresenter() {
        mModel = new BackPayDetailsModel();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.arrears_details_title), this, null);
    }

    @Override
    public void initReq() {
        mSub = mModel.reqBackDetails(getIntent().getStringExtra("arrearid"))
                .compose(RxUtils.<ResBackDetail>getScheduler(true, this))
                .subscribe(new BaseSubscriber<ResBackDetail>(this, this) {
                    @Override
                    protected void onUserSuccess(ResBackDetail body) {
                        mInfo = body;
                        setData(body);
                    }
                });
    }

    /** Shows the loaded order; the flavour's subclass fills its views. */
    public void setData(ResBackDetail body) {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.backde_submit)
            toPayBack();
    }

    /** Pays the whole amount (fee and late fee) without a coupon. */
    protected void toPayBack() {
        if (mInfo != null)
            toPayBack(TextUtils.isEmpty(mInfo.total) ? mInfo.shouldpay : mInfo.total, null);
    }

    /** Pays payMoney for the order through the pay screen, with the coupon if one is given. */
    protected void toPayBack(String payMoney, String couponno) {
        if (mInfo == null || TextUtils.isEmpty(payMoney))
            return;
        ResOrderInfo order = new ResOrderInfo();
        order.orderid = mInfo.orderid;
        order.carplate = mInfo.carplate;
        order.berthcode = mInfo.berthcode;
        order.couponno = couponno;
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_ENTITY_FLAG", order);
        bundle.putBoolean(PayActivity.EXTRA_ARREARS, true);
        PayActivity.to(this, REQUEST_PAY, payMoney, getString(R.string.arrears_details_title), true, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSub != null)
            mSub.unsubscribe();
        super.onDestroy();
    }
}
