package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Whether a phone may register: regstatus 0, 1 or 3 may; otherwise {@code msg} says why not.
 */
public class CheckPhoneEntity extends ResBase {
    private int regstatus;

    public int getRegstatus() {
        return regstatus;
    }
}
