package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The car-life provider types (getProviderTypeList); no screen reads its fields.
 */
public class ResCarLifeListInfo extends ResBase {
}
