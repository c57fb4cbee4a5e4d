package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An arrears (back-pay) order: a row of getArrearsStatus and the answer of getArrearsDetail.
 * Amounts are decimal strings in yuan; shouldpay is the fee after discount, total adds the late fee.
 */
public class ResBackDetail extends ResBase implements Serializable {
    public String arrearid;
    public String orderid;
    public String carplate;
    public String carplatecolorname;
    public String berthcode;
    public String secname;
    public String billduration;
    public long intime;
    public long outtime;
    /**原价*/
    public String price;
    /**折扣率，如 0.8*/
    public String discountrate;
    /**应缴金额（折后）*/
    public String shouldpay;
    /**滞纳金，无则为空*/
    public String delayfee;
    /**合计（应缴加滞纳金）*/
    public String total;
    public List<Photos> photos;
    /**列表中是否选中*/
    public boolean check;

    /**
     * True when a discount rate below 1 applies.
     */
    public boolean isDiscount() {
        try {
            BigDecimal rate = new BigDecimal(discountrate);
            return rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A photo of the order, fetched through the download address. */
    public static class Photos implements Serializable {
        public String photopath;
        public String photoname;
    }
}
