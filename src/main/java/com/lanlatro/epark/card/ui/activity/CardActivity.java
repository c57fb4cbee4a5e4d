/*
 * Hosts the month card tabs in a ViewPager backed by a FragmentPagerAdapter over two fixed
 * fragments, linked to a TabLayout for the titles. The page shown comes from the "flag" extra. It
 * is read when the view is built, and again in onNewIntent when the screen is reopened while an
 * instance exists.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.ui.fragment.CardParkLotFragment;
import com.lanlatro.epark.card.ui.fragment.CardRoadFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * The user's month cards, in a road tab ("flag_road") and a parking-lot tab ("flag_park_lot").
 */
public class CardActivity extends BasisActivity {
    public static final String FLAG_ROAD = "flag_road";
    public static final String FLAG_PARK_LOT = "flag_park_lot";

    /**
     * Opens the road tab.
     */
    public static void to(Context context) {
        to(context, FLAG_ROAD);
    }

    /** Opens (or brings back) the month cards on the tab of flag. */
    public static void to(Context context, String flag) {
        Intent intent = new Intent(context, CardActivity.class);
        intent.putExtra("flag", flag);
        // CLEAR_TOP with SINGLE_TOP closes screens above an existing instance and delivers the
        // intent to its onNewIntent instead of creating a new one, which is why the tab is also
        // chosen there.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.card_title), this, null);
        // The order of this array must match titles and the indexes chosen in showTab: road at 0,
        // parking lot at 1.
        final Fragment[] tabs = {new CardRoadFragment(), new CardParkLotFragment()};
        final String[] titles = {getString(R.string.card_tab_road), getString(R.string.card_tab_park_lot)};
        ViewPager pager = findViewById(R.id.card_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.card_tabs)).setupWithViewPager(pager);
        showTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent);
    }

    /**
     * Only FLAG_PARK_LOT selects page 1; any other flag, or none (a null extra), shows the road
     * page.
     */
    private void showTab(Intent intent) {
        ((ViewPager) findViewById(R.id.card_pager)).setCurrentItem(FLAG_PARK_LOT.equals(intent.getStringExtra("flag")) ? 1 : 0);
    }
}
