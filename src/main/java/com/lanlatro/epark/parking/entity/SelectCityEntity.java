package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * A city of the service (and, as a response, the list of them in {@code data}).
 */
public class SelectCityEntity extends ResBase implements Serializable {
    public String cityid;
    public String cityname;
    public List<SelectCityEntity> data;

    /**
     * The city name without a trailing "市", e.g. "临沂市" gives "临沂".
     */
    public String getCitynameClearSuffix() {
        if (cityname != null && cityname.endsWith("市"))
            return cityname.substring(0, cityname.length() - 1);
        return cityname;
    }
}
