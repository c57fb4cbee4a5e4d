/*
 * Declares the callbacks a wallet view must implement: refreshing the balance, showing a
 * withdrawal-limit tip, a promotion share dialog with its URL, and the refund state.
 */
package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.interfaces.IView;

public interface WalletContract {
    interface IViewSub extends IView {

        void showUserBalance();

        /**
         * 显示提现限制的提示
         */
        void showLimitTips(String strTips);

        void showShareDialog(ResPromotionEntity infoEntity, String strUrl);

        void showRefundState(ResRefundInfoBean state);
    }
}
