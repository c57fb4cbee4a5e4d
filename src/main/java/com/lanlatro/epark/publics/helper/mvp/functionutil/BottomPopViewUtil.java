package com.lanlatro.epark.publics.helper.mvp.functionutil;

/**
 * A choice list that pops up from the bottom of the screen, with an optional prompt above it.
 */
public interface BottomPopViewUtil {

    void setCallBack(CallBack callBack);

    void showBottomPop();

    /**
     * Shows the list; data comes back with the chosen item.
     */
    void showBottomPop(Object data);

    void hideBottomPop();

    /**
     * The prompt above the choices; empty hides it.
     */
    void setTxPs(String ps);

    interface CallBack {
        /**
         * @param data     what showBottomPop was given (null without)
         * @param position the chosen item
         */
        void onClickItem(Object data, int position);
    }
}
