package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.publics.base.BaseModel;

/**
 * The scanned order's model; its requests are the shared ones of PubModel.
 */
public class ScanParkDetailModel extends BaseModel {
}
