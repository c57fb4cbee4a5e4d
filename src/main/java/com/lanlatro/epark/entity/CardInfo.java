/*
 * Holds one month parking card record read from a server response and adds owner, vehicle, price,
 * validity and status fields to the section data inherited from CardSectionInfo. Some getters turn
 * a null text field into "" so views can show it without a check, and the rest return the raw
 * value. The status helpers all read the cardstatus code, and canRenew also reads ishandle.
 * isActionable joins needPayment and canRenew, so a card is actionable when its status is "1", or
 * when its status is "2" and ishandle is "1".
 */
package com.lanlatro.epark.entity;

import com.google.gson.annotations.SerializedName;

public class CardInfo extends CardSectionInfo {
    
    private String begintime;
    private String cardstatus;
    private String cardstatusname;
    private String cardtypeid;//月卡类型，5非固定车位月卡，6固定车位月卡
    private String carnumber;
    private String expireinfo;
    private String finaltime;
    /**
     * Gson fills this field from either an "id" or a "monthcardid" key, so responses that use
     * either name end up in the same getter.
     */
    @SerializedName(value = "id", alternate = {"monthcardid",})
    private String id;
    private String identitynum;
    private String ishandle;//是否需要选择停车路段，1：需要，0：不需要
    private String mebtel;
    private String realname;
    private String totalprice;//非固定车位月卡类型，有该字段
    private String typename;
    private String unitname;
    private String unitprice;
    private String monthcardorderid;
    
    public String getMonthcardorderid() {
        return monthcardorderid;
    }
    
    public void setMonthcardorderid(String monthcardorderid) {
        this.monthcardorderid = monthcardorderid;
    }
    
    public String getBegintime() {
        return begintime;
    }
    
    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }
    
    public String getCardstatus() {
        return cardstatus;
    }
    
    public void setCardstatus(String cardstatus) {
        this.cardstatus = cardstatus;
    }
    
    public String getIshandle() {
        return ishandle;
    }
    
    public void setIshandle(String ishandle) {
        this.ishandle = ishandle;
    }
    
    public String getCardtypeid() {
        return cardtypeid;
    }
    
    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }
    
    public String getExpireinfo() {
        return expireinfo;
    }
    
    public void setExpireinfo(String expireinfo) {
        this.expireinfo = expireinfo;
    }
    
    public String getFinaltime() {
        return finaltime;
    }
    
    public void setFinaltime(String finaltime) {
        this.finaltime = finaltime;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getIdentitynum() {
        // Returns "" instead of null, like the getters for mebtel, realname, totalprice, typename,
        // carnumber and cardstatusname; the other getters here return null when the field is
        // unset.
        return identitynum == null ? "" : identitynum;
    }
    
    public void setIdentitynum(String identitynum) {
        this.identitynum = identitynum;
    }
    
    public String getMebtel() {
        return mebtel == null ? "" : mebtel;
    }
    
    public void setMebtel(String mebtel) {
        this.mebtel = mebtel;
    }
    
    public String getRealname() {
        return realname == null ? "" : realname;
    }
    
    public void setRealname(String realname) {
        this.realname = realname;
    }
    
    public String getTotalprice() {
        return totalprice == null ? "" : totalprice;
    }
    
    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }
    
    public String getTypename() {
        return typename == null ? "" : typename;
    }
    
    public void setTypename(String typename) {
        this.typename = typename;
    }
    
    public String getUnitname() {
        return unitname;
    }
    
    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }
    
    public String getUnitprice() {
        return unitprice;
    }
    
    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }
    
    public String getCarnumber() {
        return carnumber == null ? "" : carnumber;
    }
    
    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }
    
    public String getCardstatusname() {
        return cardstatusname == null ? "" : cardstatusname;
    }
    
    public void setCardstatusname(String cardstatusname) {
        this.cardstatusname = cardstatusname;
    }
    
    /**
     * 代办月卡抽取按钮
     * [1 未支付  2生效 3已过期 4已注销 11已失效]
     */
    public String getCardStatusButton() {
        // Only codes "1" and "2" produce button text. Codes "3" and "4" have empty branches, and
        // "11", null or any other code also fall through, so cardstatus "3" gives "".
        if ("1".equals(cardstatus)) {
            return "去支付";
        } else if ("2".equals(cardstatus)) {
            return "续费";
        } else if ("3".equals(cardstatus)) {
        } else if ("4".equals(cardstatus)) {
        }
        return "";
    }
    
    /**
     * 月卡各种状态描述
     * [1 未支付  2生效 3已过期 4已注销 11已失效]
     */
    public String getCardStatusDes() {
        // Each listed code maps to its own label. A null or unknown cardstatus matches no branch
        // because "x".equals(null) is false, so it returns "".
        if ("1".equals(cardstatus)) {
            return "未支付";
        } else if ("2".equals(cardstatus)) {
            return "使用中";
        } else if ("3".equals(cardstatus)) {
            return "已过期";
        } else if ("4".equals(cardstatus)) {
            return "已注销";
        } else if ("11".equals(cardstatus)) {
            return "已失效";
        }
        return "";
    }
    /**状态为正常使用的*/
    public boolean isNormalStatus() {
        // Both unpaid "1" and active "2" count as normal, so expired "3", cancelled "4", invalid
        // "11" and null all give false.
        return "1".equals(cardstatus) || "2".equals(cardstatus);
    }
    /**未支付*/
    public boolean needPayment(){
        return "1".equals(cardstatus);
    }
    
    /**生效（续费）*/
    public boolean canRenew(){
        // Both conditions must hold. A card with cardstatus "2" and ishandle "0" returns false
        // here, even though getCardStatusButton still shows the renew label for it.
        return "2".equals(cardstatus) && "1".equals(ishandle);
    }
    
    public boolean isActionable(){
        // Example: cardstatus "1" with any ishandle gives true through needPayment; cardstatus "2"
        // with ishandle "1" gives true through canRenew; cardstatus "3" gives false.
        return needPayment()||canRenew();
    }
    
}
