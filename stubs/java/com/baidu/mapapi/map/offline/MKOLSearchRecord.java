package com.baidu.mapapi.map.offline;

/**
 * Plain stand-in for the Baidu map SDK: a city of the offline map catalogue (id and package size
 * in bytes).
 */
public class MKOLSearchRecord {
    public int cityID;
    public int size;
}
