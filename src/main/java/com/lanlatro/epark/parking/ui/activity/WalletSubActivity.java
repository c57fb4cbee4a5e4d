/*
 * Wallet screen that behaves exactly as WalletActivity, since its initView only delegates.
 */
package com.lanlatro.epark.parking.ui.activity;

public class WalletSubActivity extends WalletActivity{

    @Override
    public void initView() {
        super.initView();
    }
}
