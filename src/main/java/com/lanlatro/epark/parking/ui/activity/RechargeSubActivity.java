/*
 * Recharge screen that supplies RechargeFragmentYc as its content fragment.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.os.Bundle;

import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.recharge.ui.fragment.RechargeFragmentYc;

public class RechargeSubActivity extends RechargeActivity{

    @Override
    public BasisFragment getRechargeFragment(Bundle b) {
        // Ignores the bundle and returns a new fragment on every call.
        return new RechargeFragmentYc();
    }
}
