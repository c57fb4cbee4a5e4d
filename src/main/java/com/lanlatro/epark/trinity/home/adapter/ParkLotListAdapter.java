/*
 * Fills each row of a recycler list from a NearInfo entry (name, free spaces, charger count, and
 * an address line with distance) and wires the row's navigation button. The charger text is always
 * set, but it is shown only when haschargesta is "1". Tapping navigation starts a route from the
 * location stored in settings to the entry's latitude and longitude. This happens only when the
 * adapter's context is an Activity that is not finishing.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.util.MapUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParkLotListAdapter extends CommonAdapter<NearInfo> {
    public ParkLotListAdapter(Context context, List<NearInfo> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final NearInfo item, int position) {
        holder.setText(R.id.tv_near_park_name, item.getName() != null ? item.getName() : "");
        holder.setText(R.id.tv_near_park_empty, String.valueOf(item.getRest()));
        holder.setText(R.id.hascharge, "设充电桩" + item.chargeNumber + "个");
        String address = item.getAddress() != null ? item.getAddress() : "";
        String distance = item.getDistanceString();
        // Address and distance are joined by four spaces, so address "A" and distance "D" give "A
        // D". A null or empty address leaves the distance alone.
        String show = !TextUtils.isEmpty(address) ? address + "    " + distance : distance;
        holder.setText(R.id.tv_near_park_address, show);
        holder.setVisible(R.id.hascharge, "1".equals(item.haschargesta));
        holder.setOnClickListener(R.id.layout_gps, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof Activity) {
                    // The analytics event is recorded before the finishing check, so it is logged
                    // even when navigation is then skipped.
                    UMAnalyzer.onEvent(mContext, "Find_navigate");
                    Activity activity = (Activity) mContext;
                    if (activity.isFinishing())
                        return;
                    // getLocInfo is read with latitude at index 0 and longitude at index 1; these
                    // values and the item's coordinates must all parse as doubles.
                    String[] location = SettingPreferences.getInstance().getLocInfo();
                    MapUtil.openNavigation(
                            new LatLng(Double.parseDouble(location[0]), Double.parseDouble(location[1])),
                            new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())),
                            "从这里开始",
                            "到这里结束", activity);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_home_park;
    }
}
