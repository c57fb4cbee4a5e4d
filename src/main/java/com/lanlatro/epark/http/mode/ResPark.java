package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * Answer about a berth's parking (apply, renew).
 */
public class ResPark extends ResBase implements Serializable {
}
