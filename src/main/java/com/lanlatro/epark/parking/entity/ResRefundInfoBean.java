package com.lanlatro.epark.parking.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The wallet's refund amounts (yuan): frozen by a pending refund, and refunded in total.
 */
public class ResRefundInfoBean extends ResBase {
    public Data data;

    public static class Data {
        public String refundmoney;
        public String totalrefundmoney;

        public String getRefundmoney() {
            return refundmoney;
        }

        public String getTotalrefundmoney() {
            return totalrefundmoney;
        }
    }
}
