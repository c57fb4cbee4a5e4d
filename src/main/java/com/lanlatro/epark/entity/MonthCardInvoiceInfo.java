/*
 * Holds one row of the month card invoice list, with public fields filled directly and a private
 * selection flag reached through its accessors. isGroup and isRoad choose the row kind only by
 * whether groupname or sectionname is null. getParknameOrSectionname picks the display name,
 * preferring a non-empty section name over the park name. The class is Serializable so rows can be
 * passed as a whole.
 */
package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * 月卡开票列表中的数据实体
 */

public class MonthCardInvoiceInfo implements Serializable {
    /**车场分组*/
    public String groupname;
    /**
     * Starts false, and only setSelect changes it; callers use it to track which rows are picked.
     */
    private boolean isSelect;
    /**月卡缴费记录id*/
    public String id;
    public String amount;
    /**月卡编号*/
    public String cardcode;
    public String carnumber;
    public String enddate;
    public String paytime;
    /**有值为路段<p>*/
    public String sectionname;
    public String startdate;
    public String cardtypeid;
    /**停车场区域ID*/
    public String subareaid;
    public String parkname;
    public String parkid;
    
    /**当为虚拟车场时候,此时group为true*/
    public boolean isGroup() {
        // Any non-null groupname counts as a group, even an empty string.
        return groupname != null;
    }
    
    public void setSelect(boolean select) {
        this.isSelect = select;
    }
    
    public boolean isSelect() {
        return isSelect;
    }
    
    public boolean isRoad() {
        // An empty but non-null sectionname still counts as a road row here, although
        // getParknameOrSectionname skips empty section names.
        return sectionname != null;
    }
    
    public String getParknameOrSectionname() {
        // Example: sectionname "" and parkname "A" gives "A"; sectionname "S" gives "S" whatever
        // parkname holds; both null gives "".
        if (sectionname != null && !"".equals(sectionname)) {
            return sectionname;
        }
        if (parkname != null && !"".equals(parkname)) {
            return parkname;
        }
        return "";
    }
    
    @Override
    public String toString() {
        // Lists every field, including the selection flag. Null fields print as the text null
        // inside quotes.
        return "MonthCardInvoiceInfo{" +
                "groupname='" + groupname + '\'' +
                ", isSelect=" + isSelect +
                ", id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", cardcode='" + cardcode + '\'' +
                ", carnumber='" + carnumber + '\'' +
                ", enddate='" + enddate + '\'' +
                ", paytime='" + paytime + '\'' +
                ", startdate='" + startdate + '\'' +
                ", sectionname='" + sectionname + '\'' +
                ", cardtypeid='" + cardtypeid + '\'' +
                ", subareaid='" + subareaid + '\'' +
                ", parkname='" + parkname + '\'' +
                ", parkid='" + parkid + '\'' +
                '}';
    }
}
