package com.lanlatro.epark.publics.helper.mvp.bean;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions of the service by occasion, as cached under "ACACHE_KEY_PROMOTION_ENTITY".
 */
public class ResPromotionMultiEntity extends ResBase implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public List<ResPromotionEntity> recharge;
    }
}
