/*
 * Checks that AppFunctionUtil.swithNativePage, given the recharge item type, starts
 * RechargeSubActivity. Robolectric's shadow of the application records the started intent, and the
 * test compares its component class name. If nothing was started, getNextStartedActivity returns
 * null and the test fails.
 */
package com.lanlatro.epark.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.RechargeSubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFunctionUtilTest {

    @Test
    public void theRechargeTypeOpensTheFlavoursRechargeScreen() {
        Application app = RuntimeEnvironment.application;
        AppFunctionUtil.swithNativePage(app, MainItemInfo.MAIN_ITEM_TYPE_RECHARGE);
        assertEquals(RechargeSubActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
