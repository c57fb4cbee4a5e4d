package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * An ongoing road-side parking order: its id, berth and plate.
 */
public class ParkingOrderInfo implements Serializable {
    public String orderid;
    public String berthcode;
    public String carnumber;
}
