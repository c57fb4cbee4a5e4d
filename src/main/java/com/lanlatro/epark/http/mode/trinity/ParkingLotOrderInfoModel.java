package com.lanlatro.epark.http.mode.trinity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The member's ongoing parking-lot orders, with the lot arrears still to pay.
 */
public class ParkingLotOrderInfoModel extends ResBase {
    public List<ParkingLotOrderInfo> parkdata;
    /** "1" a car of the member is parked in a lot. */
    public String isparking;
    /** Lot arrears: total in yuan, order ids and arrear ids (comma-separated). */
    public String arrearsmoney;
    public String orderids;
    public String arrearids;

    public boolean isParking() {
        return "1".equals(isparking);
    }
}
