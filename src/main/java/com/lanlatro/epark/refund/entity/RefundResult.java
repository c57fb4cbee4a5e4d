/*
 * Response to a successful refund application: ResBase plus the new record's id.
 */
package com.lanlatro.epark.refund.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Description：申请退款成功返回的结果
 */
public class RefundResult extends ResBase {

    public String id;//退款记录id
}
