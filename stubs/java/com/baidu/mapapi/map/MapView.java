package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Plain stand-in for the Baidu map SDK's map view (the native map renderer is not rebuilt): no
 * tiles are drawn; each marker shows as a label placed by its latitude and longitude within the
 * markers' bounds, and tapping it tells the map's marker listener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    void addMarker(final Marker marker) {
        TextView label = new TextView(getContext());
        label.setText(marker.getTitle());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.RED);
        label.setTag(marker);
        label.setOnClickListener(v -> {
            if (map.markerClickListener != null)
                map.markerClickListener.onMarkerClick(marker);
        });
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (int i = 0; i < getChildCount(); i++) {
            Marker m = (Marker) getChildAt(i).getTag();
            minLat = Math.min(minLat, m.getPosition().latitude);
            maxLat = Math.max(maxLat, m.getPosition().latitude);
            minLon = Math.min(minLon, m.getPosition().longitude);
            maxLon = Math.max(maxLon, m.getPosition().longitude);
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            Marker m = (Marker) label.getTag();
            double x = maxLon > minLon ? (m.getPosition().longitude - minLon) / (maxLon - minLon) : 0.5;
            double y = maxLat > minLat ? (maxLat - m.getPosition().latitude) / (maxLat - minLat) : 0.5;
            int l = (int) (x * (right - left - label.getMeasuredWidth()));
            int t = (int) (y * (bottom - top - label.getMeasuredHeight()));
            label.layout(l, t, l + label.getMeasuredWidth(), t + label.getMeasuredHeight());
        }
    }
}
