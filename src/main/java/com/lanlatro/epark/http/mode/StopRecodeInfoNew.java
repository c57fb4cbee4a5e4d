package com.lanlatro.epark.http.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A parking record (road side or lot): place, berth, times (epoch ms), amounts (yuan) and the
 * photos taken at the berth.
 */
public class StopRecodeInfoNew implements Serializable {
    public String orderid;
    public String parkingarea;
    public String berthcode;
    public String carplate;
    public String carplatecolorname;
    public long intime;
    public long billstart;
    public long outtime;
    public long applytime;
    /** Billed and parked durations in minutes. */
    public String billduration;
    public String duration;
    public String shouldpay;
    public String actualpay;
    public String total;
    public String couponprice;
    public String discountprice;
    /** "1" when a discount applied. */
    public String isdiscount;
    public String paymentwayname;
    public List<Photos> photos;

    public boolean isDiscount() {
        return "1".equals(isdiscount);
    }

    public String getCarTypeName() {
        return carplatecolorname;
    }

    public String getPaymentWayName() {
        return paymentwayname;
    }

    /**
     * A photo of the berth: its file type (folder) and name on the file server.
     */
    public static class Photos implements Serializable {
        public String photopath;
        public String photoname;
    }
}
