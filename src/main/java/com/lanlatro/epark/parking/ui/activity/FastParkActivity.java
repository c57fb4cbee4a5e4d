/*
 * Builder gathers the berth, type, order id and enable flag into one Intent, then starts whichever
 * class Subclass returns for FastParkActivity. This class reads none of those extras itself. Its
 * initView places the FastRoadFragment instance that Subclass supplies into fast_park_container.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.ui.fragment.FastRoadFragment;

/**
 * Road parking at a berth ("我要停车"): hosts the flavour's {@link FastRoadFragment}. Started with
 * {@code FastParkActivity.build().setBerthCode(..).setType(..).setOrderId(..).to(ctx)}, which
 * opens the flavour's subclass.
 */
public class FastParkActivity extends BasisActivity<BasePresenter> {
    /**
     * Holds the hosted fragment so that subclasses can reach it after initView.
     */
    protected Fragment fastBuyedFragment;

    public static Builder build() {
        return new Builder();
    }

    /**
     * The extras of the screen: the berth, the type (1 renews the ongoing order), the order and
     * whether the berth may be changed.
     */
    public static class Builder {
        /**
         * Each Builder owns one Intent, and the setters return this for chaining. The target class
         * is set only in to(), so calling to() twice starts the screen twice with the same extras.
         */
        private final Intent intent = new Intent();

        public Builder setBerthCode(String berthCode) {
            intent.putExtra("berthcode", berthCode);
            return this;
        }

        public Builder setType(int type) {
            intent.putExtra("type", type);
            return this;
        }

        public Builder setOrderId(String orderId) {
            intent.putExtra("orderid", orderId);
            return this;
        }

        public Builder setEnable(boolean enable) {
            intent.putExtra("enable", enable);
            return this;
        }

        public void to(Context context) {
            intent.setClass(context, Subclass.getClass(FastParkActivity.class));
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_park;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // commitNow runs the replace at once, so the fragment is attached before initView returns.
        // The cast requires mContext to be an AppCompatActivity.
        fastBuyedFragment = Subclass.getObject(FastRoadFragment.class);
        ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fast_park_container, fastBuyedFragment).commitNow();
    }
}
