package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * An ongoing parking-lot order of the member.
 */
public class ParkingLotOrderInfo implements Serializable {
    public String orderid;
    public String carnumber;
    /** Amount due so far, in yuan. */
    public String payprice;
    public String ploid;
    public String ploname;
    /** "1" locked. */
    public String orderlock;
    /** "1" the car parks on a month card. */
    public String iscard;

    public boolean isCard() {
        return "1".equals(iscard);
    }
}
