/*
 * Checks, without a server, the configuration parsed from the build flavour's resource and the
 * subclass registry. The first test reads the push, road-parking and invoice-area switches and the
 * home and mine lists. The second checks that Subclass swaps a registered base for its Sub class
 * and hands back an unregistered class as is.
 */
package com.lanlatro.epark.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragmentSub;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfiguratorTest {

    @Test
    public void readsTheFlavoursConfigureResource() {
        assertTrue(Configurator.getConfigure().getPush().isEnable());
        assertNull(Configurator.getConfigure().getPush().getRelease());
        assertTrue(Configurator.trinity().isSupportAndOpenRoadParking());
        assertFalse(Configurator.support().isNeedDivideInvoiceArea());
        assertEquals("ITEM_HOME_PARK_ROAD", Configurator.getConfigure().getHome().get(0).getFlag());
        // No item in the mine list may carry the hidden flag.
        for (ItemConfigure item : Configurator.getConfigure().getMine()) {
            assertFalse("hidden item listed", "ITEM_MINE_BDYHK_JZ".equals(item.getFlag()));
        }
    }

    @Test
    public void subclassReplacesOnlyRegisteredBases() {
        // Both the class lookup and the created instance resolve to the registered subclass.
        assertSame(ParkNearViewFragmentSub.class, Subclass.getClass(ParkNearViewFragment.class));
        assertTrue(Subclass.getObject(ParkNearViewFragment.class) instanceof ParkNearViewFragmentSub);
        assertSame(SettingActivity.class, Subclass.getClass(SettingActivity.class));
    }
}
