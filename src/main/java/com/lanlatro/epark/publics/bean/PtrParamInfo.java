package com.lanlatro.epark.publics.bean;

/**
 * Filters of a pull-to-refresh list request; each list model reads the ones it needs.
 */
public class PtrParamInfo {
    public String couponStatus;
    public String couponParamPrice;
    public String cantonid;
    public String type;
    public String keyword;
    public String ploComid;
    public String comid;
    public String ploid;
    public String merchantId;
    public String carPlate;
}
