/*
 * Confirmation screen shown after a merchant buys coupons. It sets the page title, and tapping
 * either the back button or the go-home text returns to the merchant home. The clicks are
 * delivered by the generated binding.
 */
package com.lanlatro.epark.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

public class MerchantBuySuccess extends BasisActivity {

    ImageFiltrationView backBtn;
    TextView gohome;

    public static void to(Context context) {
        Intent intent = new Intent(context, MerchantBuySuccess.class);
        context.startActivity(intent);
    }

    public static void to(Context context, int merchantid) {
        Intent intent = new Intent(context, MerchantBuySuccess.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The title view is looked up directly by id instead of through the binding.
        TextView mTitle = (TextView) findViewById(R.id.head_title);
        mTitle.setText("商户购券");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            // Both ids fall through to the same action. MerchantActivity.to(Context) carries no
            // merchant info, and its clear-top and single-top flags bring back a merchant screen
            // already in the task, closing this one.
            case R.id.gohome:
                MerchantActivity.to(this);
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_buy_success_layout;
    }
}
