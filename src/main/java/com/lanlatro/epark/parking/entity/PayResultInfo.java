package com.lanlatro.epark.parking.entity;

import java.io.Serializable;

/**
 * What the pay result page shows: the message, whether the payment went through, and the seconds
 * left to leave the berth (0: no countdown).
 */
public class PayResultInfo implements Serializable {
    public String msg;
    public boolean success;
    public long countdown;

    public PayResultInfo(String msg, boolean success) {
        this.msg = msg;
        this.success = success;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }
}
