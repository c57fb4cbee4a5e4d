/*
 * Nearby tab that shows parks on a Baidu map and in a list. initView binds the map, sets this
 * fragment as marker listener, and puts an adapter over the shared mParks list. initReq starts
 * location and asks the presenter for parks at NearInfo's location data. onNearParks refills
 * mParks in place and redraws one marker per park. Each marker stores its index in mParks as extra
 * info. A marker click and a row click both end in showDetail. showDetail builds the flavour's
 * ParkDetailPager by reflection and puts its view into the detail container.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.NearParkAdapter;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.near.interfaces.BerthSearchContract;
import com.lanlatro.epark.near.model.BerthSearchModel;
import com.lanlatro.epark.near.presenter.BerthSearchPresenter;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.view.ParkDetailPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby tab: the parks around the user's position, nearest first, as markers on the map above
 * the list; a marker or a row shows the park's details. showListBtn sizes the map at start (a
 * flavour's subclass may hide it).
 */
public class ParkNearViewFragment extends BasisFragment<BerthSearchPresenter> implements BerthSearchContract.IViewSub,
        BaiduMap.OnMarkerClickListener {
    /**
     * Kept as a plain View so showListBtn can change its layout weight; it is cast to MapView only
     * to get the map.
     */
    private View mMapView;
    private BaiduMap mMap;
    private ViewGroup mDetailView;
    /**
     * Final and shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    private final List<NearInfo> mParks = new ArrayList<>();
    private NearParkAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BerthSearchPresenter(mContext, this, new BerthSearchModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        mMapView = view.findViewById(R.id.near_map);
        // Needs near_map in the layout to be a MapView, or the cast throws.
        mMap = ((MapView) mMapView).getMap();
        mMap.setOnMarkerClickListener(this);
        mDetailView = view.findViewById(R.id.near_detail);
        ListView list = view.findViewById(R.id.near_list);
        mAdapter = new NearParkAdapter(mContext, mParks);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row positions index mParks directly, because the adapter was built on the same
                // list.
                showDetail(mParks.get(position));
            }
        });
        // Weight 1 shows the map at start.
        showListBtn(1);
    }

    @Override
    public void initReq() {
        LocationHelper.getInstance().startLoc();
        // The request uses whatever position getLocationData returns right now, not one from the
        // location just started.
        mPresenter.reqNearParks(NearInfo.getLocationData());
    }

    @Override
    public void onNearParks(List<NearInfo> parks) {
        // Clearing and adding in place keeps the adapter's reference valid before
        // notifyDataSetChanged.
        mParks.clear();
        mParks.addAll(parks);
        mAdapter.notifyDataSetChanged();
        // Old markers are removed so that marker indexes match the new list.
        mMap.clear();
        for (int i = 0; i < parks.size(); i++) {
            Bundle extra = new Bundle();
            // The index links a marker back to its park; the third marker carries 2 and resolves
            // to mParks.get(2).
            extra.putInt("index", i);
            mMap.addOverlay(new MarkerOptions().position(parks.get(i).getLoction()).title(parks.get(i).getName()).extraInfo(extra));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        showDetail(mParks.get(marker.getExtraInfo().getInt("index")));
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * Shows the flavour's detail pager of the park below the list.
     */
    private void showDetail(NearInfo info) {
        try {
            // Subclass.getClass picks the flavour's class. It must have a public constructor
            // taking Activity and NearInfo, and mContext is passed as the Activity.
            ParkDetailPager pager = Subclass.getClass(ParkDetailPager.class).getConstructor(Activity.class, NearInfo.class)
                    .newInstance(mContext, info);
            // Only one detail pager shows at a time.
            mDetailView.removeAllViews();
            mDetailView.addView(pager.getView());
            mDetailView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the map the layout weight mapWeight beside the list (0 hides the map).
     */
    protected void showListBtn(int mapWeight) {
        // The cast needs the map's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMapView.getLayoutParams();
        // For example, showListBtn(0) gives weight 0 and GONE, so the list takes the space.
        lp.weight = mapWeight;
        mMapView.setVisibility(mapWeight > 0 ? View.VISIBLE : View.GONE);
        // The params are set again so that the changed weight is applied.
        mMapView.setLayoutParams(lp);
    }

    /**
     * The last located position, or null before any location.
     */
    public static LatLng getLocationData() {
        // Index 0 holds latitude and index 1 longitude, as strings. A non-numeric string makes
        // parseDouble throw.
        String[] loc = SettingPreferences.getInstance().getLocInfo();
        double lat = Double.parseDouble(loc[0]);
        double lon = Double.parseDouble(loc[1]);
        // Double.MIN_VALUE in both is the no-location mark; only one of them matching still gives
        // a LatLng.
        if (lat == Double.MIN_VALUE && lon == Double.MIN_VALUE)
            return null;
        return new LatLng(lat, lon);
    }
}
