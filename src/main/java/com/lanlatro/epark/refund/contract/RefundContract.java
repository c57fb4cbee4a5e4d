/*
 * Callbacks the refund screen receives. Cancel results carry a plain ResBase, a successful
 * application carries a RefundResult with the new record's id, and an application failure carries
 * ResBase.
 */
package com.lanlatro.epark.refund.contract;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.refund.entity.RefundResult;

/**
 * 退款
 */

public interface RefundContract {

    interface IViewSub extends IView {

        void onRefundCancelSuccess(ResBase subMit);// 取消提现成功

        void onRefundCancelFail(ResBase subMit);// 取消提现失败

        void onRefundSuccess(RefundResult subMit);// 申请提现成功

        void onRefundFail(ResBase subMit);// 申请提现失败

    }
}
