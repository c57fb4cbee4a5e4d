package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * A plate of the user as getBindedCarnumList lists it. carplatecolor is "1" blue, "2" yellow or
 * "4" green (new energy); isverified is the review state ("4" bound, "6" usable, "3" to complete,
 * "10" to verify, "1" in review, "2" failed, "5" returned, "7" appeal again).
 */
public class BindCarInfo implements Serializable {
    public String id;
    public String carnumber;
    public String carplatecolor;
    public String carplatecolorname;
    public String isverified;
    public String verifyflagname;
    public String picurl;
    public String vehicletype;

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public String getIsverified() {
        return isverified;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    /**
     * The plate with a dot after its region, e.g. "鲁A·12345"; null without a plate.
     */
    public String getCarnumberFormat() {
        if (carnumber == null || carnumber.length() < 3)
            return carnumber;
        return carnumber.substring(0, 2) + "·" + carnumber.substring(2);
    }

    public boolean isEnergyCar() {
        return "4".equals(carplatecolor);
    }

    @Override
    public String toString() {
        return carnumber;
    }
}
