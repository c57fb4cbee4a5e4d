/*
 * Robolectric tests of MainActivity against a ParkServer started once for the class by Host. The
 * first test signs a user in and walks the home, mine and near tabs. It checks the configured item
 * lists, the balance loaded from the server and where taps on the header lead. The second test
 * leaves nobody signed in and expects the login prompt. After each tab click the main looper is
 * idled, so the posted fragment work has run before views are read.
 */
package com.lanlatro.epark.trinity.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragmentSub;
import com.lanlatro.epark.parking.ui.activity.WalletSubActivity;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The third argument appears later as the balance 余额：12.50元.
        user = server.addUser("13800000001", "张三", "12.5");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(RecyclerView list, int position) {
        // findViewByPosition gives null for an item that is not laid out, so only position 0,
        // which is on screen after setup, is read here.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_config_name)).getText().toString();
    }

    @Test
    public void tabsShowConfiguredItemsAndTheAccountFromTheServer() throws Exception {
        // Only this test signs in; the other test relies on the signed-out header.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView shortcuts = activity.findViewById(R.id.home_recycler_view);
        assertEquals(8, shortcuts.getAdapter().getItemCount());
        assertEquals("路内停车", text(shortcuts, 0));
        // The home tab's request for base info is observed through the server's call log, not
        // through any view.
        Host.waitFor("the base info", () -> server.calls.contains("getBaseInfo"));

        activity.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = activity.findViewById(R.id.mine_recycler_view);
        assertEquals(7, items.getAdapter().getItemCount());
        assertEquals("我的月卡", text(items, 0));
        TextView name = activity.findViewById(R.id.mine_user_name);
        assertEquals("张三", name.getText().toString());
        TextView balance = activity.findViewById(R.id.mine_balance);
        // The balance text fills in asynchronously, so an empty text means the account reply has
        // not arrived yet.
        Host.waitFor("the account", () -> balance.getText().length() > 0);
        assertEquals("余额：12.50元", balance.getText().toString());
        activity.findViewById(R.id.mine_header).performClick();
        // Robolectric records started intents instead of launching them. Signed in, a tap on the
        // header targets the wallet screen.
        assertEquals(WalletSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.main_tab_near).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment near = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_NEAR);
        assertTrue(near instanceof ParkNearViewFragmentSub && near.isVisible());
        // Switching tabs hides the mine fragment instead of removing it, so it is still found by
        // its tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE).isHidden());
    }

    @Test
    public void mineShowsTheLoginPromptWhenNobodyIsSignedIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录/注册", ((TextView) activity.findViewById(R.id.mine_user_name)).getText().toString());
        activity.findViewById(R.id.mine_header).performClick();
        // Signed out, the same header tap targets LoginActivity instead of the wallet.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
