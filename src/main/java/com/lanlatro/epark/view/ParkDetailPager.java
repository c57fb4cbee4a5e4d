/*
 * Inflates a layout chosen by the subclass and fills it from one NearInfo: name, address with
 * distance, free and total spaces, first price, and a navigation button. Subclasses only supply
 * the layout id.
 */
package com.lanlatro.epark.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.util.MapUtil;

/**
 * A park's details under the nearby map: name, address and distance, free spaces, the first
 * price, and a route to it.
 */
public abstract class ParkDetailPager {
    private final View view;

    public ParkDetailPager(final Activity activity, final NearInfo info) {
        // getLayoutId runs inside this constructor, before a subclass's own fields are
        // initialised, so it should return a constant. A null first price leaves the price text
        // empty.
        view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ((TextView) view.findViewById(R.id.park_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.park_address)).setText(info.getAddress() + "    " + info.getDistanceString());
        ((TextView) view.findViewById(R.id.park_rest)).setText("空位数：" + info.getRest() + "/" + info.getTotal());
        ((TextView) view.findViewById(R.id.park_price)).setText(info.getFirstprice() == null ? "" : "首停：" + info.getFirstprice() + "元");
        view.findViewById(R.id.park_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route starts at the location NearInfo keeps statically and ends at this
                // park's location; MapUtil shows a toast when no map app can take it.
                MapUtil.openNavigation(NearInfo.getLocationData(), info.getLoction(), "从这里开始", "到这里结束", activity);
            }
        });
    }

    /**
     * The layout must contain park_name, park_address, park_rest, park_price and park_nav.
     */
    public abstract int getLayoutId();

    public View getView() {
        return view;
    }
}
