/*
 * Response bean for one complaint history record. It extends ResBase, so it carries the base
 * response fields alongside the complaint fields, and it implements Serializable so a record can
 * be passed through Java serialization. Every value, including states, types and reply times, is
 * held as a String with no parsing or validation. Each getter and setter only reads or writes its
 * field.
 */
package com.lanlatro.epark.complaint.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

public class ComplaitHistoryEntity extends ResBase implements Serializable {
    /**
     * complaintno : 投诉单号
     * complaintstate : 投诉单状态
     * complaintstatename : 投诉单状态名称
     * complainttype : 投诉单类型
     * compreplyinfo : 系统回复内容
     * compreplytime : 系统回复时间
     * content : 投诉内容
     * memo : 投诉备注内容
     * replycontent : 运营商回复内容
     * replystatus : 运营商回复状态
     * replystatusname : 运营商回复状态名称
     * replytime : 运营商回复时间
     * piclist : 投诉图片地址列表
     */

    private String complaintno;
    /**
     * The raw state code and its display name are stored separately, and nothing here keeps them
     * consistent, so update both together.
     */
    private String complaintstate;
    private String complaintstatename;
    private String complainttype;
    private String compreplyinfo;
    /**
     * Reply times are kept as the strings received; no format is checked here, so any date
     * handling belongs to the caller.
     */
    private String compreplytime;
    private String content;
    private String memo;
    private String replycontent;
    /**
     * The operator reply status is held apart from complaintstate, so a complaint's own state and
     * the operator's reply state can differ.
     */
    private String replystatus;
    private String replystatusname;
    private String replytime;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either reference shows up in this record; the field is null until set.
     */
    private List<String> piclist;

    public String getComplaintno() {
        return complaintno;
    }

    public void setComplaintno(String complaintno) {
        this.complaintno = complaintno;
    }

    public String getComplaintstate() {
        return complaintstate;
    }

    public void setComplaintstate(String complaintstate) {
        this.complaintstate = complaintstate;
    }

    public String getComplaintstatename() {
        return complaintstatename;
    }

    public void setComplaintstatename(String complaintstatename) {
        this.complaintstatename = complaintstatename;
    }

    public String getComplainttype() {
        return complainttype;
    }

    public void setComplainttype(String complainttype) {
        this.complainttype = complainttype;
    }

    public String getCompreplyinfo() {
        return compreplyinfo;
    }

    public void setCompreplyinfo(String compreplyinfo) {
        this.compreplyinfo = compreplyinfo;
    }

    public String getCompreplytime() {
        return compreplytime;
    }

    public void setCompreplytime(String compreplytime) {
        this.compreplytime = compreplytime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String getReplystatus() {
        return replystatus;
    }

    public void setReplystatus(String replystatus) {
        this.replystatus = replystatus;
    }

    public String getReplystatusname() {
        return replystatusname;
    }

    public void setReplystatusname(String replystatusname) {
        this.replystatusname = replystatusname;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }
}
