/*
 * Describes one nearby parking place read from a server response, with its name taken from either
 * a "ploname" or a "name" key. Distance has two sources: the server's text distance, and a
 * computed distanceValue in meters set through setDistance(double) or setDistance(lat, lon).
 * getDistance prefers the computed value, while getDistanceString prefers the text.
 * getDistanceForTime turns that distance into a travel time at a fixed speed. The static
 * getLocationData finds the user's position from the map fragment, then from stored preferences,
 * then from the given fallback coordinates. getParkRatio works out the share of free spaces from
 * rest and total.
 */
package com.lanlatro.epark.http.mode.trinity;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.util.MathsUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class NearInfo extends ResBase implements Serializable {
    
    @SerializedName(value = "ploname", alternate = {"name"})
    private String name;
    private String id;
    private String address;
    private double caldistance;// 计算距离
    private String distance;// 距离
    private String firstprice;// 首停费用
    private String comid;
    private String latitude;// 纬度
    private String longitude;// 经度
    /**
     * rest and total default to "0" so getParkRatio can parse them when the response leaves them
     * out; a total of "0" keeps the ratio at 0.
     */
    private String rest = "0";// 剩余量
    private String total = "0";// 总量
    private String sysname;// 系统名称
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    private String remark;//备注信息
    
    public boolean isOrderParkLot() {
        return "1".equals(isorder);
    }
    
    public String getPloid() {
        return ploid;
    }
    
    public void setPloid(String ploid) {
        this.ploid = ploid;
    }
    
    private String isorder;//是否支持预约
    private String ploid;//车场ploid；
    public String haschargesta;//   是否带充电系统
    private int systype;// 系统类型
    private int virtualdistance;// 虚拟距离（用于个人车场）
    private int plosoucetype;// 车场数据源区分（对应样式问题）
    private String reformstatus;// 车场变更状态
    private String secid;// 路端编号
    private String areaid; // 车场 区域
    private String cantonid; // 车场 市区
    private String stationtype;// 充电桩类型名称（快充，慢充）；
    private String tip;
    
    /**
     * Computed distance in meters, where 0 means not computed. The setDistance(double) and
     * setDistance(lat, lon) overloads write it, and setDistance(String) does not touch it.
     */
    private double distanceValue;
    
    public String getIsorder() {
        return isorder;
    }
    
    public void setIsorder(String isorder) {
        this.isorder = isorder;
    }
    
    public String getTip() {
        return tip;
    }
    
    public void setTip(String tip) {
        this.tip = tip;
    }
    
    public String getAddress() {
        return address == null ? "" : address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public double getCaldistance() {
        return caldistance;
    }
    
    public void setCaldistance(double caldistance) {
        this.caldistance = caldistance;
    }
    
    public String getComid() {
        return comid;
    }
    
    public void setComid(String comid) {
        this.comid = comid;
    }
    
    public double getDistance() {
        // A positive computed value wins. Otherwise the text is parsed: "1.2km" gives 1200.0,
        // "350m" gives 350.0 and "500" gives 500.0.
        if (distanceValue > 0) {
            return distanceValue;
        }
        
        if (!TextUtils.isEmpty(distance)) {
            // "km" must be tested before "m" because "km" also contains "m"; stripping only "m"
            // would leave "1.2k", which fails to parse.
            if (distance.contains("km")) {
                try {
                    return Double.parseDouble(distance.replace("km", "")) * 1000;
                } catch (Exception e) {
                }
            } else if (distance.contains("m")) {
                try {
                    return Double.parseDouble(distance.replace("m", ""));
                } catch (Exception e) {
                }
            } else {
                try {
                    return Double.parseDouble(distance);
                } catch (Exception e) {
                }
            }
            
        }
        // Empty text, or text that fails to parse in any branch, ends here as 0.
        return 0;
    }
    
    public void setDistance(String distance) {
        this.distance = distance;
    }
    
    public void setDistance(double distance) {
        distanceValue = distance;
    }
    
    public void setDistance(double mLat2, double mLon2) {
        // latitude and longitude must hold numeric text; a null or non-numeric value makes
        // Double.parseDouble throw. getDistance and getDistanceString treat the stored result as
        // meters.
        distanceValue = MathsUtil.getShortDistance(Double.parseDouble(latitude), Double.parseDouble(longitude),
                mLat2, mLon2);
    }
    
    public String getDistanceString() {
        String disstr = "0m";
        // Here the server text takes priority over the computed value, the opposite of
        // getDistance. Text that already has a unit is returned as-is, and plain numeric text is
        // formatted. Unparsable text leaves "0m".
        if (!TextUtils.isEmpty(distance)) {
            if (distance.contains("m") || distance.contains("km")) {
                disstr = distance;
            } else {
                try {
                    disstr = getDistanceString(Double.parseDouble(distance));
                } catch (Exception e) {
                }
            }
        } else if (distanceValue > 0) {
            disstr = getDistanceString(distanceValue);
        }
        return disstr;
    }
    
    private String getDistanceString(double distance) {
        String disstr;
        // Example: 1500 becomes "1.5" and goes through MathsUtil.formatDistanceData2 before "km"
        // is added. 850.7 becomes "850m" because the int cast truncates, and exactly 1000 stays
        // "1000m".
        if (distance > 1000) {
            String retrult = String.valueOf(distance / 1000);
            retrult = MathsUtil.formatDistanceData2(retrult);
            
            disstr = retrult + "km";
        } else {
            disstr = String.valueOf((int) distance) + "m";
        }
        return disstr;
    }
    
    /**
     * 全局变量速度
     */
    public static final double SPEED_KM_H = 60;
    /**
     * 60 * 1000 / 3600 is about 16.67 meters per second.
     */
    public static final double SPEED_M_S = SPEED_KM_H * 1000 / 3600;
    
    public String getDistanceForTime() {
        // Example: 5000 m / 16.67 m/s is 300 seconds. The long cast drops any fraction before
        // MathsUtil.formatDateForSeconds formats the result.
        return MathsUtil.formatDateForSeconds((long) (getDistance() / SPEED_M_S));
    }
    
    public String getFirstprice() {
        return firstprice;
    }
    
    public void setFirstprice(String firstprice) {
        this.firstprice = firstprice;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getLatitude() {
        return latitude;
    }
    
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    
    public String getLongitude() {
        return longitude;
    }
    
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    
    public String getName() {
        return name == null ? "" : name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getRest() {
        return rest;
    }
    
    public void setRest(String rest) {
        this.rest = rest;
    }
    
    public String getSysname() {
        return sysname;
    }
    
    public void setSysname(String sysname) {
        this.sysname = sysname;
    }
    
    public int getSystype() {
        return systype;
    }
    
    public void setSystype(int systype) {
        this.systype = systype;
    }
    
    public String getTotal() {
        return total;
    }
    
    public void setTotal(String total) {
        this.total = total;
    }
    
    public int getVirtualdistance() {
        return virtualdistance;
    }
    
    public void setVirtualdistance(int virtualdistance) {
        this.virtualdistance = virtualdistance;
    }
    
    public int getPlosoucetype() {
        return plosoucetype;
    }
    
    public void setPlosoucetype(int plosoucetype) {
        this.plosoucetype = plosoucetype;
    }
    
    public String getReformstatus() {
        return reformstatus;
    }
    
    public void setReformstatus(String reformstatus) {
        this.reformstatus = reformstatus;
    }
    
    public String getSecid() {
        return secid;
    }
    
    public void setSecid(String secid) {
        this.secid = secid;
    }
    
    public String getAreaid() {
        return areaid;
    }
    
    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
    
    public String getCantonid() {
        return cantonid;
    }
    
    public void setCantonid(String cantonid) {
        this.cantonid = cantonid;
    }
    
    public String getStationtype() {
        return stationtype;
    }
    
    public void setStationtype(String stationtype) {
        this.stationtype = stationtype;
    }
    
    /**机构id*/
    public String mantype;
    /**剩余车位*/
    public String chargeNumber;
    
    public LatLng getLoction() {
        // Throws if latitude or longitude is null or not numeric, so check them before calling.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
    
    /** 停车场类型 */
    public boolean isParkType() {
        // True only for systype 2; road, charging and all-type codes give false.
        return systype == PARKING_LOT;
    }
    
    public static LatLng getLocationData() {
        // Passes fixed fallback coordinates, which are used only when the resolved latitude is the
        // no-location marker.
        return getLocationData("35.55131", "118.47061");
    }
    
    public static LatLng getLocationData(String lat, String lng) {
        // loc[0] is read as latitude and loc[1] as longitude. They are used only when the fragment
        // has no location, and they must parse as doubles.
        String[] loc = SettingPreferences.getInstance().getLocInfo();
        double locLatitude = ParkNearViewFragment.getLocationData() == null ? Double.parseDouble(loc[0])
                : ParkNearViewFragment.getLocationData().latitude;
        double locLongitude = ParkNearViewFragment.getLocationData() == null ? Double.parseDouble(loc[1])
                : ParkNearViewFragment.getLocationData().longitude;
        // Only the latitude is compared with Double.MIN_VALUE, the smallest positive double, which
        // marks a missing location here. When it matches, both coordinates come from the
        // arguments.
        if (Double.MIN_VALUE == locLatitude) {
            locLatitude = Double.parseDouble(lat);
            locLongitude = Double.parseDouble(lng);
        }
        return new LatLng(locLatitude, locLongitude);
    }
    /**返回百分比=剩余车位/总车位
     * @return 数值大小低于1<p>*/
    public double getParkRatio() {
        double result = 0;
        try {
            // Example: total "20" and rest "5" give 0.25; rest "1" and total "3" give 0.334
            // because the result rounds up to three places. Zero or negative counts leave 0, and
            // null or non-numeric text throws, is caught and also leaves 0.
            BigDecimal bd1 = new BigDecimal(total);
            BigDecimal bd2 = new BigDecimal(rest);
            // intValue truncates, so a total of "0.5" counts as 0 and no division happens, which
            // also avoids dividing by zero.
            if (bd1.intValue() > 0 && bd2.intValue() > 0) {
                result = bd2.divide(bd1, 3, BigDecimal.ROUND_UP).doubleValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    // 全部
    public static final int ALL = 0;
    // 缴费路段
    public static final int ROAD_PARK = 1;
    // 停车场
    public static final int PARKING_LOT = 2;
    // 充电场站
    public static final int CHARGE_PARK = 3;
    // 缴费停车 “停车收费路段”
    public static final int CHARGE_PARK_ROAD = 4;
}
