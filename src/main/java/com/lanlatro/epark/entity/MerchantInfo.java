package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;

/**
 * Answer of getMerchantByUserPhone: the merchant account bound to the user's phone.
 */
public class MerchantInfo extends ResBase implements Serializable {

    private MerchantData merchantdata;

    public MerchantData getMerchantdata() {
        return merchantdata;
    }

    public static class MerchantData implements Serializable {
        /**商户id*/
        private String id;
        /**商户所属公司id*/
        private String comid;

        public String getId() {
            return id;
        }

        public String getComid() {
            return comid;
        }
    }
}
