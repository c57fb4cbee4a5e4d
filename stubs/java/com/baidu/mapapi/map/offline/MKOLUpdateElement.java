package com.baidu.mapapi.map.offline;

/**
 * Plain stand-in for the Baidu map SDK: the local state of one city's offline map (sizes in
 * bytes, progress {@code ratio} in percent, {@code status} 1 downloading, 3 paused, 4 complete).
 */
public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int size;
    public int serversize;
    public int ratio;
    public int status;
}
