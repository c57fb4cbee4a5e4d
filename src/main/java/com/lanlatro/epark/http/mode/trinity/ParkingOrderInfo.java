package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * An ongoing road-side parking order: its id, berth and plate, its time (seconds left for a
 * prepaid order, seconds parked otherwise) and amounts in yuan, and whether it may be paid
 * before leaving (self-pay) or is paid and counting down the time to leave.
 */
public class ParkingOrderInfo implements Serializable {
    public String orderid;
    public String berthcode;
    public String carnumber;
    public String carplatecolourname;
    public String sectionname;
    public String comid;
    /** "1" prepaid, "2" pay after parking. */
    public String paytype;
    /** "1" small car, "2" large car. */
    public String vehicletype;
    public long intime;
    public long parktime;
    public String actualpay;
    public String payprice;
    public String totalpayamount;
    public String shouldpay;
    public String shouldpayfee;
    /** "1" the balance covers what is due. */
    public String balanceenough;
    /** "1" a supervisor has yet to confirm the order. */
    public String supervisorcheck;
    /** "1" may be paid now (self-pay), "2" paid, counting down the time to leave. */
    public String contributestate;
    public String freepaymessage;
    /** Seconds left to leave after paying. */
    public Long countdown;

    public boolean isPrePaid() {
        return "1".equals(paytype);
    }

    public boolean isPostPaid() {
        return "2".equals(paytype);
    }

    public boolean isVerSupervisor() {
        return "1".equals(supervisorcheck);
    }

    public boolean isCanContribute() {
        return isToContributeDetail() || isToContributeCountDown();
    }

    public boolean isToContributeDetail() {
        return "1".equals(contributestate);
    }

    public boolean isToContributeCountDown() {
        return "2".equals(contributestate);
    }

    public boolean isPayEnough() {
        return "1".equals(balanceenough);
    }

    public String getVehicleTypeStr() {
        return "2".equals(vehicletype) ? "大型车" : "小型车";
    }
}
