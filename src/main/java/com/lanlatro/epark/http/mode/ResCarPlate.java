package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * A bound plate: its number and type ("1" a new-energy plate of eight characters).
 */
public class ResCarPlate implements Serializable {
    public String carnumber;
    public String carnumtype;
}
