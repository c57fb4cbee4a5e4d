/*
 * Gives the parking-detail pager its own popup layout, and passes the activity and info to the
 * parent pager unchanged.
 */
package com.lanlatro.epark.near.view;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.view.ParkDetailPager;

public class ParkDetailPagerSub extends ParkDetailPager {

    public ParkDetailPagerSub(Activity activity, NearInfo info) {
        super(activity, info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_park_info_view_new2;
    }
}
