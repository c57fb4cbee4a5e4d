package com.lanlatro.epark.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Update check started by the splash. No update source exists for this flavour, so it ends at
 * once.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
