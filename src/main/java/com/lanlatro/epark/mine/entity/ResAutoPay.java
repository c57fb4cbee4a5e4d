package com.lanlatro.epark.mine.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The signed-in user's auto-pay state.
 */
public class ResAutoPay extends ResBase {
    /**
     * 1 on, 2 off.
     */
    public int isautopay;
}
