/*
 * Checks the nearby-parks tab against a local park server seeded with three lots. The stored
 * location is set before the main activity opens, and the tab then fills a list and a map with
 * only the two close lots, nearest first. Tapping a map marker opens that lot's detail, and its
 * navigate button starts a geo route intent.
 */
package com.lanlatro.epark.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.NearHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParkNearViewFragmentTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The class-wide server and its three lots serve every test here, and stopServer shuts it
        // down once all have run.
        server = Host.startServer();
        NearHandlers.addPark(server, "人民路", 1, 35.5600, 118.4706, 3, 20, "1.50");
        NearHandlers.addPark(server, "城南停车场", 2, 35.5520, 118.4710, 12, 80, "3.00");
        NearHandlers.addPark(server, "临沂停车场", 2, 35.1000, 118.3500, 5, 50, "2.00");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void nearbyParksAreListedNearestFirstWithMarkersDetailAndRoute() throws Exception {
        // This is the origin for distances and for the route. 35.5600 − 35.5513 = 0.0087° of
        // latitude, which is about 967 m, while the lot at 35.1000 is roughly 50 km south.
        SettingPreferences.getInstance().setLocInfo("35.5513", "118.4706");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_near).performClick();
        // Runs the work posted by the tab click before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.near_list);
        // The list fills after the server answers, so the counts below are only read once it has
        // rows.
        Host.waitFor("the nearby parks", () -> list.getAdapter().getCount() > 0);

        // The far lot is left out; the lot 100 m away comes before the road 967 m away.
        assertEquals(2, list.getAdapter().getCount());
        ViewGroup map = activity.findViewById(R.id.near_map);
        // The map holds one child per listed lot, in the same nearest-first order, so child 0 is
        // the closer lot.
        assertEquals(2, map.getChildCount());
        assertEquals("城南停车场", ((TextView) map.getChildAt(0)).getText().toString());
        // The ListView creates its row views only on layout, so getChildAt(1) is null without this
        // call.
        list.layout(0, 0, 480, 800);
        TextView address = list.getChildAt(1).findViewById(R.id.tv_near_park_address);
        assertEquals("人民路路1号    967m", address.getText().toString());

        // Marker 1 is the second-nearest lot, so the detail must show 人民路 and its free and total
        // spaces and price.
        map.getChildAt(1).performClick();
        TextView name = activity.findViewById(R.id.park_name);
        assertEquals("人民路", name.getText().toString());
        assertEquals("空位数：3/20", ((TextView) activity.findViewById(R.id.park_rest)).getText().toString());
        assertEquals("首停：1.50元", ((TextView) activity.findViewById(R.id.park_price)).getText().toString());

        activity.findViewById(R.id.park_nav).performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The origin comes from the stored location and q holds the lot's own coordinates, where
        // 35.5600 is printed as 35.56.
        assertTrue(route.getData().toString(), route.getData().toString().startsWith("geo:35.5513,118.4706?q=35.56,118.4706("));
    }
}
