package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * Answer of getArrearsStatus: the unpaid arrears with their count, amount and late-fee totals.
 */
public class ResBackRecord extends ResBaseList<ResBackDetail> {
    public int totalcount;
    public String totalpay;
    /**滞纳金合计，无则为空*/
    public String delay_total;
}
