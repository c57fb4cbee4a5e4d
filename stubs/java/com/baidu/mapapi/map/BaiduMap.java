package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK's map controller: overlays are handed to the
 * {@link MapView}, which shows each marker as a tappable label.
 */
public class BaiduMap {
    private final MapView view;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        if (overlay instanceof Marker)
            view.addMarker((Marker) overlay);
        return overlay;
    }

    public void clear() {
        view.removeAllViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Told when a marker is tapped. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
