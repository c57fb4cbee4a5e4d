package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The car-life providers of a type (getProviderList); no screen reads its fields.
 */
public class ResCarLifeDetailtInfo extends ResBase {
}
