package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * Whether binding a plate asks for the car's papers (isveri 1), and how many last characters of
 * the frame and engine numbers are asked.
 */
public class ResCarVeri extends ResBase {
    public int isveri;
    public Data data;
    public String platenum;
    public boolean isEnergyCar;

    public static class Data implements Serializable {
        public int framelen;
        public int enginelen;
    }
}
