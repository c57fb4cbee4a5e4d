package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Recharge limits of one payment (yuan; a negative limit keeps the app's default), the text that
 * describes them, and the user's wallet balance.
 */
public class ResLimitRecharge extends ResBase {
    public double SingleMaxPrice;
    public double SingleMinPrice;
    public String rchgdescription;
    public double balance;
}
