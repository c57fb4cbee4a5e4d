/*
 * A three-tab pager. The first two tabs are RecordParkFragment instances for the road
 * (METHOD_ROAD) and lot (METHOD_LOT) records. The third is the RecordBackRoadFragment that
 * Subclass supplies. Tab titles come from the park_record_tabs array, and setupWithViewPager links
 * the TabLayout to the pager.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.parking.model.ParkRecordModel;
import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment;
import com.lanlatro.epark.parking.ui.fragment.RecordParkFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * The parking records, in tabs: road-side, parking-lot and back-pay (arrears) records.
 */
public class ParkRecordActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_park_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.park_record_title), this, null);
        // The order here must match park_record_tabs, because getPageTitle uses the same position
        // in both arrays. A titles array shorter than three throws when it is indexed.
        final Fragment[] tabs = {RecordParkFragment.newInstance(ParkRecordModel.METHOD_ROAD),
                RecordParkFragment.newInstance(ParkRecordModel.METHOD_LOT),
                Subclass.getObject(RecordBackRoadFragment.class)};
        final String[] titles = getResources().getStringArray(R.array.park_record_tabs);
        ViewPager pager = findViewById(R.id.park_record_pager);
        // With a limit of 2, all three pages stay alive, so switching tabs never destroys a
        // neighbouring page.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter asks for a page only when the fragment manager does not already hold
                // it, and then returns the prebuilt instance.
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
        ((TabLayout) findViewById(R.id.park_record_tabs)).setupWithViewPager(pager);
    }
}
