package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu map SDK (its native renderer is not rebuilt): what an overlay is
 * built from.
 */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
