package com.lanlatro.epark.http.mode;

/**
 * Parameters of a recharge or arrears payment request.
 */
public class ParamPayModel {
    public MultiPayInfo multiPayInfo;
    /** Third-party channel, copied from the pay info. */
    public String channel;
    /** Amount in yuan. */
    public String rechargemoney;
    /** Order (arrears) id paid for, if any. */
    public String arrearid;
    /** "0" paying for another car, "1" for one's own. */
    public String issubstitute;
    /** Zero-yuan coupon code, if any. */
    public String couponno;

    public ParamPayModel(MultiPayInfo multiPayInfo, String rechargemoney, String arrearid, String issubstitute) {
        this.multiPayInfo = multiPayInfo;
        this.channel = multiPayInfo == null ? null : multiPayInfo.channel;
        this.rechargemoney = rechargemoney;
        this.arrearid = arrearid;
        this.issubstitute = issubstitute;
    }
}
