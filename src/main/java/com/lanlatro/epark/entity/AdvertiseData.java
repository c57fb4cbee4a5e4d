package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * Answer of getShowInfo: the adverts that may be shown on the start (or home) screen.
 */
public class AdvertiseData extends ResBase {

    public List<AdvertiseInfo> data;
}
