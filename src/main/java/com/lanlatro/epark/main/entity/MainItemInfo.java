package com.lanlatro.epark.main.entity;

/**
 * The native pages a menu item can open through {@link com.lanlatro.epark.util.AppFunctionUtil#swithNativePage}.
 */
public class MainItemInfo {
    /** Pay the parking fees of another car. */
    public static final int MAIN_ITEM_TYPE_PAY_OTHER = 1;
    /** The parking records. */
    public static final int MAIN_ITEM_TYPE_STOP_RECORD = 2;
    /** Recharge the wallet. */
    public static final int MAIN_ITEM_TYPE_RECHARGE = 3;
}
