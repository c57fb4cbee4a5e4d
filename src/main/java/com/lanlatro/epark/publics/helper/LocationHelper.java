/*
 * Keeps one shared listener that writes each GPS fix's latitude and longitude, as strings, into
 * SettingPreferences. It only does so once the fine-location permission is granted and GPS is on.
 * startLoc registers the listener with the system location service and stopLoc removes it. Both go
 * through the manager field, so stopLoc only undoes a registration made through the same instance,
 * and nothing is stored between fixes except the last one written.
 */
package com.lanlatro.epark.publics.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.db.SettingPreferences;

/**
 * Locates the device through the system's location service and stores the last position.
 * Without the location permission it does nothing.
 */
public class LocationHelper implements LocationListener {
    /**
     * Created lazily by getInstance; the method is synchronized so two threads can't each create
     * their own listener.
     */
    private static LocationHelper instance;
    private LocationManager manager;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startLoc() {
        Context context = ParkApplication.getInstance();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Fixes come at most every 10 seconds (10000 ms) and only after a move of at least 10
        // metres. With GPS off nothing is requested, but manager is still kept, so a later stopLoc
        // stays harmless.
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, this);
    }

    public void stopLoc() {
        if (manager != null)
            manager.removeUpdates(this);
        // Cleared so the next startLoc looks the service up again.
        manager = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        SettingPreferences.getInstance().setLocInfo(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
