package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A parking lot found by the lot search, with the company that runs it.
 */
public class PloSearchInfo implements Serializable {

    private String id;
    private String comid;

    public String getId() {
        return id;
    }

    public String getComid() {
        return comid;
    }
}
