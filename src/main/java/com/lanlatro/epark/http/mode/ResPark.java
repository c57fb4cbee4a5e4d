package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * A berth's state for road parking (getBerthNowStatus, parkRenew): its road, the car types and
 * pay ways on offer, the allowed parking durations (minutes) and a parking activity notice.
 */
public class ResPark extends ResBase {
    public String berthcode;
    public String sectionname;
    public String comid;
    /** The allowed parking time, e.g. "08:00-20:00". */
    public String allowtime;
    /** "1" when a parking activity (offer) applies; parkmsg tells it. */
    public String isactivity;
    public String parkmsg;
    public List<String> durations;
    public List<SelectTypeInfo> cartypes;
    public List<SelectTypeInfo> paytypes;

    public boolean hasParkingActivity() {
        return "1".equals(isactivity);
    }

    /**
     * One choice of a list (car type or pay way).
     */
    public static class SelectTypeInfo implements Serializable {
        public String name;
        public String type;
        public boolean checked;
        public boolean gone;
        public String couponTip;
    }
}
