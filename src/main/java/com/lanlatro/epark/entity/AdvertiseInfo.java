package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * One advert: its picture and how many seconds it stays (0 means the default).
 */
public class AdvertiseInfo implements Serializable {

    public String imgurl;
    public int advertisetime;
}
