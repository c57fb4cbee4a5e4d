package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * A road (section) found by a berth search, with its free berths.
 */
public class RoadInfo implements Serializable {
    public String SectionName;
    public String BerthVacant;
}
