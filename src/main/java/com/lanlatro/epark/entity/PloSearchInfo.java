package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A parking lot found by the lot search, with the company that runs it.
 */
public class PloSearchInfo implements Serializable {

    private String id;
    private String comid;
    private String name;

    public String getId() {
        return id;
    }

    public String getComid() {
        return comid;
    }

    public String getName() {
        return name;
    }
}
