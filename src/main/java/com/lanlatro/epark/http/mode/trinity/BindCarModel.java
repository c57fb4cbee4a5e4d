package com.lanlatro.epark.http.mode.trinity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The user's plates (getBindedCarnumList) with the bind limit.
 */
public class BindCarModel extends ResBase {
    public int maxcount;
    public int bindcount;
    public List<BindCarInfo> data;

    public int getMaxcount() {
        return maxcount;
    }

    public int getBindcount() {
        return bindcount;
    }

    /**
     * True when no further plate may be bound.
     */
    public boolean isOverBindPlates() {
        return bindcount >= maxcount;
    }

    public List<BindCarInfo> getData() {
        return data;
    }
}
