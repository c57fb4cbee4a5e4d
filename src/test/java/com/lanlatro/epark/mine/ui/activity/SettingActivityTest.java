/*
 * Drives the settings screen under Robolectric against a local ParkServer that starts once for the
 * class, and checks the push switch, the auto-pay switch and logout. startServer creates one
 * server user, and signIn stores it in SettingPreferences before every test, so each screen opens
 * with a logged-in session. open() builds the activity, then blocks until the server has seen the
 * getAutoPay call and the main looper has drained, so the switches hold their loaded state before
 * any click. pushUser reads PushManager's static user to tell whether push is logged in.
 */
package com.lanlatro.epark.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Shared by all tests in the class and stopped only in stopServer, so every test talks to the
     * same server state.
     */
    private static ParkServer server;
    /**
     * The same server-side user object is changed by the auto-pay test (isautopay), and the next
     * open() picks up that change.
     */
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000002", "张三", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** The settings screen as the Mine tab's "ITEM_MINE_SETTING" opens it (SettingActivity.to). */
    private static SettingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Subclass.getClass(SettingActivity.class));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Waiting for the request first matters: idling the looper before the server has answered
        // would leave the auto-pay response unhandled and the switch in its default state.
        Host.waitFor("the auto-pay state", () -> server.calls.contains("getAutoPay"));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Object pushUser() {
        // Read by reflection because the field is private static; null here means push is logged
        // out, and the user id means it is logged in.
        return ReflectionHelpers.getStaticField(PushManager.class, "user");
    }

    @Test
    public void pushSwitchStoresTheChoiceAndLogsPushInAndOut() throws Exception {
        SettingActivity activity = open();
        View push = activity.findViewById(R.id.iv_push_message);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_push_message).getVisibility());
        // Push starts on, because the test relies on the stored push choice defaulting to true.
        assertTrue(push.isSelected());

        push.performClick();
        assertFalse(ConfigInfo.getPushMessage(activity));
        assertFalse(push.isSelected());
        // Turning push off both saves false in ConfigInfo and logs PushManager out, which clears
        // its static user.
        assertNull(pushUser());

        push.performClick();
        assertTrue(ConfigInfo.getPushMessage(activity));
        assertTrue(push.isSelected());
        assertEquals(user.id, pushUser());
    }

    @Test
    public void autoPaySwitchGoesToTheServerAndBack() throws Exception {
        // The server value 2 makes the switch start unselected; the steps below show 1 means on
        // and 2 means off, both on the server and in ConfigInfo.
        user.isautopay = 2;
        SettingActivity activity = open();
        View autoPay = activity.findViewById(R.id.img_auto_pay);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_auto_pay).getVisibility());
        assertFalse(autoPay.isSelected());

        autoPay.performClick();
        // Polled rather than asserted at once, because the switch only flips after the server
        // answers the change request.
        Host.waitFor("auto-pay on", autoPay::isSelected);
        assertEquals(1, user.isautopay);
        assertEquals(1, ConfigInfo.getAutoPay(activity));

        autoPay.performClick();
        Host.waitFor("auto-pay off", () -> !autoPay.isSelected());
        assertEquals(2, user.isautopay);
        assertEquals(2, ConfigInfo.getAutoPay(activity));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        // Push is logged in first, so the assertNull after logout proves that logout cleared it.
        PushManager.login(RuntimeEnvironment.getApplication(), user.id);
        SettingActivity activity = open();
        activity.findViewById(R.id.quit_item).performClick();
        TextView ps = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_pop_ps);
        assertEquals("亲，您确定退出么?", ps.getText().toString());
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_pop_list);
        assertEquals("确定", actions.getAdapter().getItem(0));

        // Item 0 is the confirm entry checked above; choosing it clears the stored user, logs push
        // out, starts LoginActivity and finishes the settings screen.
        shadowOf(actions).performItemClick(0);
        assertEquals("", SettingPreferences.getInstance().getU());
        assertNull(pushUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
