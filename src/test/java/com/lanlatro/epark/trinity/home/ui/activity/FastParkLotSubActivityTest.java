/*
 * Tests the lot-parking screen against a ParkServer started once per class. It covers the lock and
 * auto-pay switches, paying lot arrears through PaySubActivity, and searching nearby lots by name.
 * Before each test a new user is signed in and seeded with lot orders, arrears or parks. The
 * screen is opened through open(), which waits for a fresh order load showing the expected plate.
 * Toggling a switch makes the screen load the orders again and redraw the page, so reloadedSwitch
 * waits for the new view before asserting.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.server.ArrearsHandlers;
import com.lanlatro.epark.server.LotHandlers;
import com.lanlatro.epark.server.NearHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.PromptDialog;
import com.lanlatro.epark.trinity.widget.SwitchView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FastParkLotSubActivityTest {
    private static ParkServer server;
    private ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The phone number is kept unique by counting the server's users. A balance of 20 is 2000
        // fen, which the arrears test pays down.
        user = server.addUser("1380000" + (1000 + server.users.size()), "李四", "20");
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** The lot screen as HomeMoreActivityYn.onParking starts it (FastParkLotSubActivity.to), once the orders are in. */
    static ActivityController<FastParkLotSubActivity> open(ParkServer server, String plate) throws Exception {
        // Counts earlier loads in the shared log so the wait below only passes on a load by this
        // new screen.
        int loads = Collections.frequency(server.calls, "getMebPloParkingOrder");
        ActivityController<FastParkLotSubActivity> c = Robolectric.buildActivity(FastParkLotSubActivity.class).setup();
        Host.waitFor("the lot orders", () -> Collections.frequency(server.calls, "getMebPloParkingOrder") > loads
                && plate.equals(text(c.get(), R.id.park_list_car_plate)));
        return c;
    }

    /**
     * Returns null when the view is missing instead of failing.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** A switch of the order page as the latest load drew it. */
    private static SwitchView reloadedSwitch(Activity a, int id, SwitchView before) throws Exception {
        Host.waitFor("the orders loaded again", () -> a.findViewById(id) != before);
        return a.findViewById(id);
    }

    @Test
    public void lockAndAutoPaySwitchesReachTheServerAndShowOnReload() throws Exception {
        LotHandlers.Order order = server.lots.addOrder(user, "鲁Q12345", "城东停车场", "8.5");
        FastParkLotSubActivity a = open(server, "鲁Q12345").get();
        // A fee of 8.5 is shown with two decimals.
        assertEquals("8.50元", text(a, R.id.park_list_park_amount));
        assertEquals("城东停车场", text(a, R.id.park_list_address));
        assertEquals(View.GONE, a.findViewById(R.id.park_lot_none_data).getVisibility());

        SwitchView lock = a.findViewById(R.id.park_list_lock_switch);
        assertFalse(lock.isOn());
        lock.performClick();
        assertTrue(reloadedSwitch(a, R.id.park_list_lock_switch, lock).isOn());
        // The lock state reaches the server as "1" on the order.
        assertEquals("1", order.orderlock);

        SwitchView pay = a.findViewById(R.id.park_list_pay_switch);
        assertFalse(pay.isOn());
        pay.performClick();
        assertTrue(reloadedSwitch(a, R.id.park_list_pay_switch, pay).isOn());
        // Auto-pay is stored both for the server's user and in the app's local config.
        assertEquals(1, user.isautopay);
        assertEquals(1, ConfigInfo.getAutoPay(a));

        // Fetched again because the reload replaced the view read earlier.
        lock = a.findViewById(R.id.park_list_lock_switch);
        lock.performClick();
        assertFalse(reloadedSwitch(a, R.id.park_list_lock_switch, lock).isOn());
        assertEquals("0", order.orderlock);
    }

    @Test
    public void lotArrearsArePaidThroughThePayScreen() throws Exception {
        server.lots.addOrder(user, "鲁Q22222", "城北停车场", "3");
        // The arrear of 6 is for the same plate as the open order.
        ArrearsHandlers.Arrear arrear = server.lots.addArrear(user, "鲁Q22222", "城北停车场", "6");
        ActivityController<FastParkLotSubActivity> c = open(server, "鲁Q22222");
        FastParkLotSubActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.parking_balance_enough_layout).getVisibility());
        assertEquals("您有停车场欠费6.00元，点击补缴", text(a, R.id.parking_balance_enough_tv));

        a.findViewById(R.id.parking_balance_enough_tv).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        // The pay screen is started for a result with request code 260. It carries the amount, the
        // number of arrears and the joined order and arrear ids.
        assertEquals(260, sent.requestCode);
        assertEquals("6.0", sent.intent.getStringExtra("INTENT_PAY_AMOUNT_FLAG"));
        assertEquals("补缴笔数:1笔", sent.intent.getStringExtra("INTENT_PAY_NAME_TIPS_FLAG"));
        assertEquals(arrear.orderid, sent.intent.getStringExtra("orderids"));
        assertEquals(arrear.arrearid, sent.intent.getStringExtra("arrearids"));

        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, sent.intent).setup().get();
        // Waits until the pay screen has loaded the balance before submitting.
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        Host.waitFor("the arrears paid", () -> arrear.paid);
        // 2000 − 600 = 1400 fen left after paying the 6.00 arrear.
        assertEquals(1400, user.balanceFen);
        Host.waitFor("the pay result", () -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub).performClick();
        // Confirming the result dialog sets RESULT_OK for the lot screen.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // Pausing and resuming makes the screen load again. With the arrear paid, the bar is
        // hidden.
        c.pause().resume();
        Host.waitFor("the bar gone", () -> a.findViewById(R.id.parking_balance_enough_layout).getVisibility() == View.GONE);
    }

    @Test
    public void searchListsTheLotsAroundByName() throws Exception {
        server.lots.addOrder(user, "鲁Q33333", "城南停车场", "2");
        // The user's location is set next to the three parks added below.
        SettingPreferences.getInstance().setLocInfo("35.55", "118.45");
        NearHandlers.addPark(server, "城南停车场", 2, 35.551, 118.451, 12, 50, "2.00");
        // This name also contains the search text but is added with a different second argument,
        // and the test expects it not to be listed.
        NearHandlers.addPark(server, "城南路", 1, 35.552, 118.452, 3, 20, "2.00");
        NearHandlers.addPark(server, "北关停车场", 2, 35.553, 118.453, 5, 30, "2.00");
        FastParkLotSubActivity a = open(server, "鲁Q33333").get();
        EditText search = a.findViewById(R.id.park_lot_search);
        search.setText("城南");
        // The search runs on the keyboard's search action, not on text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView lots = ((PullToRefreshRecyclerView) a.findViewById(R.id.park_list_recycler_view)).getRefreshableView();
        Host.waitFor("the lots found", () -> lots.getChildCount() == 1);
        assertEquals("城南停车场", ((TextView) lots.getChildAt(0).findViewById(R.id.tv_near_park_name)).getText().toString());
        // The row shows the lot's 12 free spaces.
        assertEquals("12", ((TextView) lots.getChildAt(0).findViewById(R.id.tv_near_park_empty)).getText().toString());
    }
}
