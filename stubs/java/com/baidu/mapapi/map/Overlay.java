package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK: something drawn on the map.
 */
public class Overlay {
}
