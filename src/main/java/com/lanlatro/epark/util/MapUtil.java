package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a route to a map app installed on the device.
 */
public class MapUtil {

    /**
     * Opens a map app's route from start to end, as a {@code geo:} intent naming both points.
     */
    public static void openNavigation(LatLng start, LatLng end, String startName, String endName, Activity activity) {
        Uri uri = Uri.parse("geo:" + start.latitude + "," + start.longitude + "?q=" + end.latitude + "," + end.longitude
                + "(" + Uri.encode(endName) + ")&from=" + Uri.encode(startName));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
