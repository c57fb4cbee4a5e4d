/*
 * Parking-lot screen that reuses FastParkLotActivity with FastParkLotPresenterYn and swaps in a
 * bottom pager adapter whose pay buttons call back into this activity. A pay click on one order
 * opens PloPaymentActivityYN for that order, while toPayBack starts PaySubActivity for the back
 * payment of several orders at once.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.trinity.home.adapter.FastParkLotBottomPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.FastParkLotBottomPagerAdapterSub;
import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenterYn;

import java.util.List;

/**
 * 停车场页面
 */
public class FastParkLotSubActivity extends FastParkLotActivity<FastParkLotPresenterYn> implements FastParkLotBottomPagerAdapterSub.OnParkLotPayClickListener {
    public static void to(Context context) {
        // Passing -1 means no flags are set; any other value replaces the intent's flags.
        to(context,-1);
    }

    public static void to(Context context,int flag) {
        Intent intent = new Intent(context, FastParkLotSubActivity.class);
        if(flag!=-1)
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_home_park_lot;
    }

    @Override
    public FastParkLotBottomPagerAdapter getFastParkLotBottomPagerAdapter(Activity activity, List<ParkingLotOrderInfo> mOrders) {
        FastParkLotBottomPagerAdapterSub adapter = new FastParkLotBottomPagerAdapterSub(activity, mOrders);
        // Registering here is what routes the adapter's pay clicks to onParkLotPayClick.
        adapter.setOnParkLotPayClickListener(this);
        return adapter;
    }

    public void toPayBack(float totalNeedPayMoney, String parkids, String arrearids) {
        // The negated comparison also rejects NaN, which fails every comparison, as well as
        // negative amounts.
        if (TextUtils.isEmpty(parkids) || TextUtils.isEmpty(arrearids) || !(totalNeedPayMoney >= 0)) {
            return;
        }
        // The count comes from splitting on commas: parkids "12,15,20" gives "补缴笔数:3笔".
        String notes = "补缴笔数:" + parkids.split(",").length + "笔";
        Bundle bundle = new Bundle();
        bundle.putString("orderids", parkids);
        bundle.putString("arrearids", arrearids);
        // The amount travels as text from String.valueOf, so 12.5f becomes "12.5".
        PaySubActivity.to(this, 260, String.valueOf(totalNeedPayMoney), notes, bundle);
    }

    @Override
    public void onParkLotPayClick(ParkingLotOrderInfo order) {
        PloPaymentActivityYN.to(this, order);
    }
}
