package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;

import android.os.Bundle;

/**
 * Recharge of the wallet: hosts the flavour's recharge fragment under the title bar.
 */
public class RechargeActivity extends BasisActivity<BasePresenter> {

    /**
     * Opens the flavour's recharge screen.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, Subclass.getClass(RechargeActivity.class)));
    }

    /**
     * The recharge fragment; the flavour's subclass returns its own.
     */
    public BasisFragment getRechargeFragment(Bundle b) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        BasisFragment fragment = getRechargeFragment(getIntent().getExtras());
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.recharge_container, fragment).commitNow();
    }
}
