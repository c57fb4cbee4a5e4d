/*
 * Declares the view callbacks that the recharge presenter drives: amount buttons, balance, limit
 * text, the promotion share dialog and the payment-method list.
 */
package com.lanlatro.epark.recharge.interfaces;

import com.lanlatro.epark.entity.PayConfigList;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.interfaces.IView;

public interface RechargeContractYc {

    interface IViewSub extends IView {

        void setMoneyBtn();
        void showUserBalance();

        /**充值是否有限制*/
        void showLimitTips(String limitTips);

        /**显示优惠分享dialog*/
        void showShareDialog(final ResPromotionEntity entity, String orderid);

        /**
         * Receives the list loaded by RechargePresenterYc.reqRechargeList.
         */
        void showPayConfig(PayConfigList info);

    }
}
