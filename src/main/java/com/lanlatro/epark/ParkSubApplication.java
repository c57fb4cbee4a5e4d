package com.lanlatro.epark;

import com.lanlatro.epark.publics.http.HttpUrl;

/**
 * The flavour's application: reads the backend address setting before the shared start.
 */
public class ParkSubApplication extends ParkApplication {

    @Override
    public void onCreate() {
        HttpUrl.load();
        super.onCreate();
    }
}
