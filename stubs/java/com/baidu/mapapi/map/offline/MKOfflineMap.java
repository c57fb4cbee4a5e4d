package com.baidu.mapapi.map.offline;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the Baidu map SDK's offline map manager (the map engine is native and not
 * rebuilt): there is no city catalogue and nothing is downloaded. Started cities are kept in an
 * in-memory list with their state, so start, pause and remove can be followed.
 */
public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 6;

    private final Map<Integer, MKOLUpdateElement> local = new LinkedHashMap<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        return new ArrayList<>();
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
            element = new MKOLUpdateElement();
            element.cityID = cityID;
            element.cityName = "";
            local.put(cityID, element);
        }
        element.status = 1;
        return true;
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
        local.clear();
    }
}
