package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Answer of the arrears check made before a month card is applied for, paid or renewed.
 */
public class ArrearsResultInfo extends ResBase {

    /**
     * "1" when the plate has unpaid parking orders.
     */
    private String isarrear;

    public boolean isArrear() {
        return "1".equals(isarrear);
    }
}
