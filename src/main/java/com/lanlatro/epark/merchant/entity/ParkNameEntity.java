/*
 * Serializable bean describing a parking lot: its address, coordinates, name, several ids and type
 * codes, and a few counts. String values are kept as received, with no parsing. The int fields are
 * primitives, so they read 0 until set and cannot mark a value as absent. In these files only
 * getName is read, by ParkListAdapter, and every getter returns its field directly with no null
 * default.
 */
package com.lanlatro.epark.merchant.entity;

import java.io.Serializable;

public class ParkNameEntity implements Serializable{

    private String address;
    private String comid;
    private String firstprice;
    private String id;
    /**
     * Coordinates are stored as text. Any caller that needs numbers must parse them, and this
     * class does not handle a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private String name;
    /**
     * Unlike the string fields, this field and the other int fields cannot be null, so 0 cannot be
     * told apart from a value that was never set.
     */
    private int plosoucetype;
    private int reformstatus;
    private int rest;
    private String sysname;
    private int systype;
    private String total;
    private int virtualdistance;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComid() {
        return comid;
    }

    public void setComid(String comid) {
        this.comid = comid;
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

    /**
     * May be null; ParkListAdapter passes it straight to the row's text view.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlosoucetype() {
        return plosoucetype;
    }

    public void setPlosoucetype(int plosoucetype) {
        this.plosoucetype = plosoucetype;
    }

    public int getReformstatus() {
        return reformstatus;
    }

    public void setReformstatus(int reformstatus) {
        this.reformstatus = reformstatus;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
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
}
