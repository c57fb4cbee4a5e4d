package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.publics.base.BaseModel;

/**
 * Model of the complaint screen; the complaint itself goes through ComplaintTypeModel.
 */
public class ComplaintModel extends BaseModel {
}
