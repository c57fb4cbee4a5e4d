package com.lanlatro.epark.publics.model;

import com.lanlatro.epark.publics.base.BaseModel;

/**
 * Requests shared by several screens.
 */
public class PubModel extends BaseModel {
}
