package com.lanlatro.epark.arrears.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.fragment.BackPayCouponFragmentSub;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Picks a usable coupon for an arrears payment. It hosts BackPayCouponFragmentSub, which returns
 * the choice ("result_coupon", "result_coupon_count") to the caller's request code 7.
 */
public class BackPayCouponActivity extends BasisActivity<BasePresenter> {
    /** Request code the picker answers. */
    public static final int REQUEST_SELECT_COUPON = 7;

    /**
     * Opens the picker for the amount shouldpay, with the coupon already chosen (or null).
     */
    public static void toSelectCouponAct(Activity activity, String shouldpay, String couponno) {
        Intent intent = new Intent(activity, BackPayCouponActivity.class);
        intent.putExtra("extra_price", shouldpay);
        intent.putExtra("extra_select_coupon_id", couponno);
        intent.putExtra("extra_show_select", true);
        activity.startActivityForResult(intent, REQUEST_SELECT_COUPON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_pay_coupon;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.arrears_coupon_title), this, null);
        BackPayCouponFragmentSub fragment = BackPayCouponFragmentSub.get();
        Bundle args = new Bundle();
        // Usable coupons only.
        args.putString("couponstatus", "2");
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.back_pay_coupon_content, fragment).commitNow();
    }
}
