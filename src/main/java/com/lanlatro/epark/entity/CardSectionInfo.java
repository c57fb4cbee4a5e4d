/*
 * Holds the parking area and road section that a card applies to, and CardInfo extends it to get
 * these fields. Name getters return "" for null, while id getters return the raw value. ischecked
 * is a public flag with no accessor and defaults to false.
 */
package com.lanlatro.epark.entity;

import com.ecar.ecarnetwork.bean.ResBase;

public class CardSectionInfo extends ResBase {
    
    /**
     * canname:原停车区域
     * sectionname:特色路段
     * sectionid：路段id
     */
    private String areaid;
    private String canname;
    private String cantonid;
    public boolean ischecked;
    private String sectionname;
    private String sectionid;
    
    public String getAreaid() {
        return areaid;
    }
    
    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
    
    public String getCanname() {
        return canname == null ? "" : canname;
    }
    
    public void setCanname(String canname) {
        this.canname = canname;
    }
    
    public String getCantonid() {
        return cantonid;
    }
    
    public void setCantonid(String cantonid) {
        this.cantonid = cantonid;
    }
    
    public String getSectionname() {
        return sectionname == null ? "" : sectionname;
    }
    
    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }
    
    public String getSectionid() {
        return sectionid;
    }
    
    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }
    
    /**
     * Delegates to getSectionname, so it returns "" rather than null.
     */
    public String getSectionString() {
        return getSectionname();
    }
    /**"全路段"*/
    public boolean isAllRoadSection() {
        // Reads the raw field, not the getter. A null sectionname gives false, and only an exact
        // match of the whole string gives true.
        return "全路段".equals(sectionname);
    }
}
