package com.youth.banner;

/**
 * Stand-in for the youth Banner library (1.x API): banner style and timing constants.
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int TIME = 2000;
}
