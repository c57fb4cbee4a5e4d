package com.lanlatro.epark.publics.bean;

import java.io.Serializable;

/**
 * One named parameter of the service.
 */
public class ResParameterInfo implements Serializable {
    public String name;
    public String value;
}
