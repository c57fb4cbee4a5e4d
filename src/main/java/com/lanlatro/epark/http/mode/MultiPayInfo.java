package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * The way a payment is made: from the wallet balance ({@code "TYPE_OWN"}, paytype "1") or through
 * a third-party channel (channel "3" WeChat, paytype "4"; "1" Alipay, paytype "3"; "2" bank card,
 * the CMB one-net payment).
 */
public class MultiPayInfo implements Serializable {
    public static final String TYPE_OWN = "TYPE_OWN";
    /** Pay scene: the whole amount from the balance. */
    public static final int CASE_TYPE_BALANCE = 1;

    /** "1" balance, "3" Alipay, "4" WeChat. */
    public String paytype;
    /** Third-party channel sent to the server; null for the balance. */
    public String channel;
    /** Channel provider (1 Android). */
    public String sub_type;
    /** "ITEM_PAY_CMB" for the CMB bank-card payment. */
    public String select_type;
    private int paySceneType;

    public MultiPayInfo(String type) {
        select_type = type;
        if (TYPE_OWN.equals(type)) {
            paytype = "1";
            paySceneType = CASE_TYPE_BALANCE;
        }
    }

    public MultiPayInfo(String channel, String subtype) {
        this.channel = channel;
        this.sub_type = subtype;
        if ("3".equals(channel)) {
            paytype = "4";
        } else if ("1".equals(channel)) {
            paytype = "3";
        } else if ("2".equals(channel)) {
            paytype = "3";
            select_type = "ITEM_PAY_CMB";
        }
    }

    /** Whether this app can pay this way. */
    public boolean isUsable() {
        return paytype != null;
    }

    public boolean isBalance() {
        return "1".equals(paytype);
    }

    public void setPaySceneType(int paySceneType) {
        this.paySceneType = paySceneType;
    }

    public int getPaySceneType() {
        return paySceneType;
    }
}
