package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the Baidu map SDK's offline map manager (the map engine is native and not
 * rebuilt): a small city catalogue with package sizes and no real map data. A started city
 * "downloads" a tenth of its package every {@link #STEP_MS} ms on the main thread, reporting each
 * step to the listener, until it is complete, paused or removed.
 */
public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 6;

    static final long STEP_MS = 200;
    private static final String[] CITIES = {"沂南", "临沂", "济南"};
    private static final int[] CITY_IDS = {2913, 234, 288};
    private static final int[] CITY_SIZES = {12268339, 30513459, 48234291};

    private final Map<Integer, MKOLUpdateElement> local = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        ArrayList<MKOLSearchRecord> found = new ArrayList<>();
        for (int i = 0; i < CITIES.length; i++) {
            if (city != null && CITIES[i].contains(city)) {
                MKOLSearchRecord record = new MKOLSearchRecord();
                record.cityID = CITY_IDS[i];
                record.size = CITY_SIZES[i];
                found.add(record);
            }
        }
        return found;
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return new ArrayList<>();
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return new ArrayList<>();
    }

    /** Null when no city has been started, as the SDK answers. */
    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return local.isEmpty() ? null : new ArrayList<>(local.values());
    }

    public MKOLUpdateElement getUpdateInfo(int cityID) {
        return local.get(cityID);
    }

    public boolean start(int cityID) {
        MKOLUpdateElement element = local.get(cityID);
        if (element == null) {
            int i = 0;
            while (i < CITY_IDS.length && CITY_IDS[i] != cityID)
                i++;
            if (i == CITY_IDS.length)
                return false;
            element = new MKOLUpdateElement();
            element.cityID = cityID;
            element.cityName = CITIES[i];
            element.serversize = CITY_SIZES[i];
            local.put(cityID, element);
        }
        element.status = 1;
        handler.postDelayed(new Step(element), STEP_MS);
        return true;
    }

    /** One step of a download, rescheduled while the city is still downloading. */
    private class Step implements Runnable {
        private final MKOLUpdateElement element;

        Step(MKOLUpdateElement element) {
            this.element = element;
        }

        @Override
        public void run() {
            if (element.status != 1 || local.get(element.cityID) != element)
                return;
            element.ratio = Math.min(100, element.ratio + 10);
            element.size = (int) ((long) element.serversize * element.ratio / 100);
            if (element.ratio == 100)
                element.status = 4;
            else
                handler.postDelayed(this, STEP_MS);
            if (listener != null)
                listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, element.cityID);
        }
    }

    public boolean pause(int cityID) {
        MKOLUpdateElement element = local.get(cityID);
        if (element == null) {
            return false;
        }
        element.status = 3;
        return true;
    }

    public boolean remove(int cityID) {
        return local.remove(cityID) != null;
    }

    public int importOfflineData() {
        return 0;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
        local.clear();
    }
}
