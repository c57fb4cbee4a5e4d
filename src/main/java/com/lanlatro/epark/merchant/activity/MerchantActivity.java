/*
 * Merchant home screen. It receives a MerchantInfo in the "data" extra, sets the page title, and
 * shows a header link to the coupon purchase history. Taps on the buy and sell rows reach
 * onViewClicked through the generated binding class. They pass the stored merchant info on to the
 * park list or the send-coupon screen. When the screen is started through the overload without
 * merchant info, getSerializableExtra returns null and that null is what gets passed on.
 */
package com.lanlatro.epark.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

public class MerchantActivity extends BasisActivity {

    RelativeLayout buy;
    RelativeLayout sell;
    TextView headrightView;

    MerchantInfo merchantInfo;

    /**
     * The merchant info travels as a Serializable under "data", the key initData reads. With
     * clear-top and single-top, an existing instance in the task is reused and the screens above
     * it are closed, instead of a new one being stacked.
     */
    public static void to(Context context, MerchantInfo merchantInfo) {
        Intent intent = new Intent(context, MerchantActivity.class);
        intent.putExtra("data", merchantInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same flags, but no extra. The success screen uses this to return to a merchant screen
     * already in the task.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, MerchantActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The key must match the one written by to(Context, MerchantInfo).
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("data");

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("商户服务", this, null);
        // headrightView is filled by the generated binding, so it has to be bound before this
        // runs.
        headrightView.setVisibility(View.VISIBLE);
        headrightView.setText("购券记录");
        headrightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantBuyRecordListActivity.to(MerchantActivity.this);
            }
        });

    }

    @Override
    public void initPresenter() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_main_layout;
    }


    /**
     * Both branches pass on the merchantInfo read in initData. Ids other than buy and sell are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:
                Merchant_ParkList.to(this,merchantInfo, 0);
                break;
            case R.id.sell:
                SendCouponActivity.to(this, merchantInfo);
                break;
        }
    }

}
