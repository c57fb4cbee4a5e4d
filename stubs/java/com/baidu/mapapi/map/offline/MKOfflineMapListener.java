package com.baidu.mapapi.map.offline;

/**
 * Plain stand-in for the Baidu map SDK: receives offline map events ({@code type} is one of the
 * {@link MKOfflineMap} TYPE_ constants).
 */
public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
