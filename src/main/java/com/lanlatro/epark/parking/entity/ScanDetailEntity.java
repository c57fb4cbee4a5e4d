package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * A scanned parking order's detail.
 */
public class ScanDetailEntity extends ResBase {
    public ResOrderInfo orderInfo;
}
