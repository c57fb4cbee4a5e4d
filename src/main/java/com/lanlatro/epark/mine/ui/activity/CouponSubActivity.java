/*
 * Shows the user's coupons in three tabs. Each page is a CouponFragmentSub that gets a
 * "couponstatus" argument naming the statuses it lists.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lanlatro.epark.R;
import com.lanlatro.epark.main.ui.fragment.CouponFragmentSub;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * 我的优惠券: one {@link CouponFragmentSub} tab per coupon status (unused, used, expired).
 */
public class CouponSubActivity extends BasisActivity {
    /**Tab titles and the couponstatus each lists*/
    private static final String[][] TABS = {{"未使用", "1,2,4"}, {"已使用", "3"}, {"已过期", "5"}};

    public static void to(Context context) {
        context.startActivity(new Intent(context, CouponSubActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_sub;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("我的优惠券", this, null);
        ViewPager pager = findViewById(R.id.coupon_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fresh fragment is built on each call, but FragmentPagerAdapter calls getItem
                // only when that page's fragment is not already held by the fragment manager.
                CouponFragmentSub fragment = CouponFragmentSub.get();
                Bundle args = new Bundle();
                // The second column is passed as one string; the first tab sends "1,2,4", which
                // includes the values 2 and 4 that ResCouponEntity names as usable and over the
                // consumption limit.
                args.putString("couponstatus", TABS[position][1]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // Three pages, one for each row of TABS, so adding a row adds a tab.
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position][0];
            }
        });
        TabLayout tabs = findViewById(R.id.coupon_tabs);
        // Builds the tabs from the adapter's page titles, which is why this comes after
        // setAdapter.
        tabs.setupWithViewPager(pager);
    }
}
