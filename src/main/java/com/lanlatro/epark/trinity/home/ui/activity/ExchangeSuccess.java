/*
 * Shows the result after a coupon is exchanged: to() packs the ExchangeCoupon into the intent
 * under "coupon", initData reads it back, and initView fills in the title, the coupon name and the
 * expiry text. The two buttons are wired by ExchangeSuccess_ViewBinding and both call
 * onViewClicked, which either opens the coupon list or closes this screen.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;

/**
 * 优惠券兑换成功页面
 */
public class ExchangeSuccess extends BasisActivity {

    public static void to(Context context, ExchangeCoupon ec) {
        Intent intent = new Intent(context, ExchangeSuccess.class);
        // Stored as a Serializable extra; the key must match the one read back in initData.
        intent.putExtra("coupon", ec);
        context.startActivity(intent);
    }


    TextView couponname;
    TextView time;
    Button tocouponlist;
    Button continueexchange;

    private ExchangeCoupon coupon;

    @Override
    protected void initData() {
        coupon = (ExchangeCoupon) getIntent().getSerializableExtra("coupon");
        if (coupon == null) {
            showMsg("优惠券信息为空");
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("优惠券兑换", this, null);
        // A null coupon name shows as empty text instead of the word null.
        couponname.setText(coupon.couponname != null ? coupon.couponname : "");
        time.setText("到期时间：" + DateDeserializer.longDateToStr2(coupon.expirationtime));

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tocouponlist:
                CouponSubActivity.to(mContext);
                break;
            case R.id.continueexchange:
                this.finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.exchange_success_layout;
    }
}
