package com.lanlatro.epark.main.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisFragment;

/**
 * Nearby tab: the map area above the list of nearby parks.
 */
public class ParkNearViewFragment extends BasisFragment<BasePresenter> {
    private View mMapView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near2;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        mMapView = view.findViewById(R.id.near_map);
        showListBtn(1);
    }

    /**
     * Gives the map the layout weight mapWeight beside the list (0 hides the map).
     */
    protected void showListBtn(int mapWeight) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMapView.getLayoutParams();
        lp.weight = mapWeight;
        mMapView.setVisibility(mapWeight > 0 ? View.VISIBLE : View.GONE);
        mMapView.setLayoutParams(lp);
    }

    /**
     * The last located position, or null before any location.
     */
    public static LatLng getLocationData() {
        String[] loc = SettingPreferences.getInstance().getLocInfo();
        double lat = Double.parseDouble(loc[0]);
        double lon = Double.parseDouble(loc[1]);
        if (lat == Double.MIN_VALUE && lon == Double.MIN_VALUE)
            return null;
        return new LatLng(lat, lon);
    }
}
