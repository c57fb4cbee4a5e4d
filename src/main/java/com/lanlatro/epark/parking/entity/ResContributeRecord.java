package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * One page of the self-pay records (getPayRecord); no screen reads its rows.
 */
public class ResContributeRecord extends ResBaseList<Object> {
}
