package com.lanlatro.epark.http.mode.trinity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * The home page's base info: banners, whether a plate binding is incomplete ("1"), the service
 * phone and hours, and the coupon card tips.
 */
public class BaseInfoModel extends ResBase {
    public List<BannerMapInfo> bannerMap;
    public String hasCompletion;
    public String servicetel;
    public String servicetime;
    public String couponcardtips;
}
