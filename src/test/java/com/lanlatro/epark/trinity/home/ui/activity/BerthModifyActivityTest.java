/*
 * Tests correcting the berth of an ongoing roadside order through BerthModifyActivity. The server
 * is started once with a user and two berths on the same road. The correct helper opens the screen
 * with an order's id and berth, types the new code and applies it. Within the correction window
 * the server changes the berth and the screen finishes. When the order's intime is moved past the
 * window, the server refuses, a dialog shows and the berth stays as it was.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.RoadHandlers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BerthModifyActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000074", "孙七", "0");
        // Both berths are registered, so the new code is one the server knows.
        server.road.berths.put("100201", "人民路");
        server.road.berths.put("100202", "人民路");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen as BerthModifyActivity.to(ctx, order) opens it, with the new berth typed. */
    private static BerthModifyActivity correct(RoadHandlers.Order o, String berth) {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        // Only orderid and berthcode are filled in. The screen receives this object as its data
        // extra.
        ParkingOrderInfo info = new ParkingOrderInfo();
        info.orderid = o.id;
        info.berthcode = o.berthcode;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BerthModifyActivity.class).putExtra("data", info);
        BerthModifyActivity a = Robolectric.buildActivity(BerthModifyActivity.class, intent).setup().get();
        ((EditText) ((ViewGroup) a.findViewById(R.id.view_edit_group)).getChildAt(0)).setText(berth);
        // Applying sends the correction at once, so callers wait on its outcome.
        a.findViewById(R.id.apply_btn).performClick();
        return a;
    }

    @Test
    public void correctsTheBerthOfAnOngoingOrder() throws Exception {
        RoadHandlers.Order o = server.road.park(user.id, "100201", "鲁A12345");
        BerthModifyActivity a = correct(o, "100202");
        Host.waitFor("the correction", a::isFinishing);
        // The server's own order now carries the new berth.
        assertEquals("100202", o.berthcode);
    }

    @Test
    public void aLateCorrectionIsRefusedWithADialog() throws Exception {
        RoadHandlers.Order o = server.road.park(user.id, "100201", "鲁A12345");
        // Moves the entry time back by the window plus 1000, in RoadHandlers' own unit, so the
        // order is just too old to correct.
        o.intime -= RoadHandlers.CORRECT_WINDOW + 1000;
        correct(o, "100202");
        Host.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100201", o.berthcode);
        // The request reached the server, so the refusal came from the server's window check.
        assertTrue(server.calls.contains("correctBerthNumber"));
    }
}
