/*
 * ResBase response that adds one string, toastmsg.
 */
package com.lanlatro.epark.merchant.entity;

import com.ecar.ecarnetwork.bean.ResBase;

public class SendSuccessEntity extends ResBase {

    /**
     * toastmsg : 赠送成功提示语
     */

    public String toastmsg;
}
