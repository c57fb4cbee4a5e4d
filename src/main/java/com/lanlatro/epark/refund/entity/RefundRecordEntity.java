/*
 * One withdrawal or refund record as parsed from the server, also serving as its own list response
 * type through ResBaseList. status is transient, so Java serialization skips it.
 */
package com.lanlatro.epark.refund.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.io.Serializable;
import java.util.List;

/**
 * Description 退款记录---
 */

public class RefundRecordEntity extends ResBaseList<RefundRecordEntity> implements Serializable {
    public String appid;
    public Object fs;
    public List<List<String>> rs;
    public String withdrawmoney;     // 提现金额
    public String createtime;        // 提现时间
    public String feedbacktype;    // 余额类型 根据服务器返回，比如：提现 升级  等
    public transient String status;  // 提现流程状态
}
