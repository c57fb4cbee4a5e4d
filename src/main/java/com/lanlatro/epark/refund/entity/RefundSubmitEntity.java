/*
 * Serializable request body for a withdrawal application, held as plain string fields with getters
 * and setters. refund_label and memo default to 用户申请提现, refund_way to "2" and refund_type to "3".
 * A caller therefore only has to set the amounts, bank details and user fields. getBankCodebyName
 * turns a bank name into a numeric code but leaves bank_code unset.
 */
package com.lanlatro.epark.refund.entity;

import java.io.Serializable;

public class RefundSubmitEntity implements Serializable {
    /**
     * Amounts are kept as strings, exactly as the caller formatted them.
     */
    private String withdrawmoney;// 提现金额 单位：元
    private String refund_label = "用户申请提现";// 退款说明
    private String total_fee;// 总金额 单位：元
    private String actual_fee;// 实际到账金额 单位：元
    private String refund_way = "2";// 提款途径
    private String refund_type = "3";// 提款类型
    private String enc_bank_no;// 加密后的银行账号
    private String enc_true_name;// 加密后的银行开户人姓名
    private String bank_name;// 银行名称
    private String bank_code;// 银行卡代码
    private String username;// 申请提现人 备注
    private String describe;// 申请描述 备注
    private String mebtel;// 联系方式 备注
    /**
     * memo repeats refund_label's default text, and each can be overridden on its own.
     */
    private String memo = "用户申请提现";// 备注
    private String mebcode;// 用户在停车系统的唯一编码

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getWithdrawmoney() {
        return withdrawmoney;
    }

    public void setWithdrawmoney(String withdrawmoney) {
        this.withdrawmoney = withdrawmoney;
    }

    public String getMebcode() {
        return mebcode;
    }

    public void setMebcode(String mebcode) {
        this.mebcode = mebcode;
    }

    public String getRefund_label() {
        return refund_label;
    }

    public void setRefund_label(String refund_label) {
        this.refund_label = refund_label;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public String getRefund_way() {
        return refund_way;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    /**
     * The apply_user accessors read and write the username field, so the property name differs
     * from the field name. Likewise, member_tel maps to mebtel.
     */
    public String getApply_user() {
        return username;
    }

    public void setApply_user(String apply_user) {
        this.username = apply_user;
    }

    public String getMember_tel() {
        return mebtel;
    }

    public void setMember_tel(String member_tel) {
        this.mebtel = member_tel;
    }

    public String getEnc_bank_no() {
        return enc_bank_no;
    }

    public void setEnc_bank_no(String enc_bank_no) {
        this.enc_bank_no = enc_bank_no;
    }

    public String getEnc_true_name() {
        return enc_true_name;
    }

    public void setEnc_true_name(String enc_true_name) {
        this.enc_true_name = enc_true_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    /**
     * Matches by substring, in the fixed order below, and returns the code of the first check that
     * hits. For example, "中国工商银行" contains 工商银行 and yields 1002. A null bankName throws
     * NullPointerException. The int result is not stored in bank_code.
     */
    public int getBankCodebyName(String bankName) {
        if (bankName.contains("工商银行")) {
            return 1002;
        }
        if (bankName.contains("农业银行")) {
            return 1005;
        }
        if (bankName.contains("中国银行")) {
            return 1026;
        }
        if (bankName.contains("建设银行")) {
            return 1003;
        }
        if (bankName.contains("招商银行")) {
            return 1001;
        }
        if (bankName.contains("邮储银行")) {
            return 1066;
        }
        if (bankName.contains("交通银行")) {
            return 1020;
        }
        if (bankName.contains("浦发银行")) {
            return 1004;
        }
        if (bankName.contains("民生银行")) {
            return 1006;
        }
        if (bankName.contains("兴业银行")) {
            return 1009;
        }
        if (bankName.contains("平安银行")) {
            return 1010;
        }
        if (bankName.contains("中信银行")) {
            return 1021;
        }
        if (bankName.contains("华夏银行")) {
            return 1025;
        }
        if (bankName.contains("广发银行")) {
            return 1027;
        }
        if (bankName.contains("光大银行")) {
            return 1022;
        }
        if (bankName.contains("北京银行")) {
            return 1032;
        }
        if (bankName.contains("宁波银行")) {
            return 1056;
        }
        // 0 means none of the listed bank names was found, so callers must check for it before
        // using the result.
        return 0;
    }
}
