/*
 * Covers the splash screen StartActivityJZ2 against a local server holding one advert. On first
 * launch a ProtocolDialog asks for agreement: agreeing saves accept_protocol and shows the advert
 * countdown, while refusing finishes the screen. Once accept_protocol is saved the dialog is
 * skipped, and the countdown either runs out or is skipped into MainActivity. With no advert the
 * screen goes straight there. startedActivity reads the next started intent and checks that its
 * target is a declared activity.
 */
package com.lanlatro.epark.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.dialog.ProtocolDialog;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityJZ2Test {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // Seeds the advert the launch flow fetches; laterLaunchWithoutAdvertGoesToMain removes it
        // and puts it back.
        server.addAdvert("3", 3);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the class name of the next activity this screen started, or null if there is none,
     * and consumes that intent.
     */
    private static String startedActivity(StartActivityJZ2 activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null)
            return null;
        // the package manager knows only declared screens, and a device starts no other
        assertNotNull(activity.getPackageManager().getActivityInfo(next.getComponent(), 0));
        return next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeShowsAdvertAndSkipOpensMain() throws Exception {
        StartActivityJZ2 activity = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());

        dialog.findViewById(R.id.protocol_ok).performClick();
        // Agreeing must store accept_protocol so later launches skip the dialog.
        assertTrue(SettingPreferences.getInstance().getData("accept_protocol", false));
        assertFalse(dialog.isShowing());
        Host.waitFor("the advert countdown", () -> activity.layout_start_timing.getVisibility() == View.VISIBLE);
        // The countdown follows a getShowInfo request, which the server records in its calls.
        assertTrue(server.calls.contains("getShowInfo"));
        assertEquals("3", activity.tv_start_timing.getText().toString());

        // Tapping the countdown skips the advert; idling the looper runs the posted navigation.
        activity.layout_start_timing.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), startedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchDisagreeClosesTheApp() {
        StartActivityJZ2 activity = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Refusing must not store accept_protocol, so the dialog is asked again next time.
        assertFalse(SettingPreferences.getInstance().getData("accept_protocol", false));
    }

    @Test
    public void laterLaunchCountsTheAdvertDownToMain() throws Exception {
        // Saved before the build, so the screen starts with agreement already given.
        SettingPreferences.getInstance().save("accept_protocol", true);
        StartActivityJZ2 activity = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        Host.waitFor("the advert countdown", () -> activity.layout_start_timing.getVisibility() == View.VISIBLE);

        // Four one-second steps of the main looper take the countdown from the 3 it showed past
        // its end.
        for (int i = 0; i < 4; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), startedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchWithoutAdvertGoesToMain() throws Exception {
        // Empties the server's adverts for this test alone; the finally block restores one so the
        // other tests still find it in any run order.
        server.adverts.clear();
        try {
            SettingPreferences.getInstance().save("accept_protocol", true);
            StartActivityJZ2 activity = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
            Host.waitFor("the main screen", activity::isFinishing);
            // With no advert the countdown layout stays GONE.
            assertEquals(View.GONE, activity.layout_start_timing.getVisibility());
            assertEquals(MainActivity.class.getName(), startedActivity(activity));
        } finally {
            server.addAdvert("3", 3);
        }
    }
}
