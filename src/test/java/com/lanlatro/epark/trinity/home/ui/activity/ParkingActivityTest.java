/*
 * Robolectric tests of the orders screen, run against a local ParkServer that is started once per
 * class and emptied of road orders before each test. Each test seeds the server, opens the screen
 * through AppFunctionUtil.toParking, and then checks its views. It covers four flows: the running
 * fee and clock, closing when no order is left, correcting an order's plate through the picker
 * dialog, and paying from the balance before reaching the leave countdown.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.ui.activity.AutonomyPayPostActivitySub;
import com.lanlatro.epark.parking.ui.activity.PayResultCountDownActivity;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.RoadHandlers;
import com.lanlatro.epark.trinity.home.adapter.ParkingBottomPagerAdapterSub;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {
    /**
     * Shared by every test; the fixture in startServer is never reset, but the road orders are
     * cleared before each test.
     */
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The balance argument is "0" here; the payment test raises balanceFen itself.
        user = server.addUser("13800000075", "周八", "0");
        // Maps berth 100301 to the road name that the screen shows as the order's address.
        server.road.berths.put("100301", "人民路");
        // Two plates are bound so the plate picker has two rows: index 0 is 鲁A11111 and index 1 is
        // 鲁A22222.
        server.plates.add(user.id, "鲁A11111", "1", "4");
        server.plates.add(user.id, "鲁A22222", "1", "4");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Orders from earlier tests would otherwise show up, and withNoOrderLeftTheScreenCloses
        // needs the list to be empty.
        server.road.orders.clear();
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** A postpaid order parked for 61 minutes: three started half hours at 1.00. */
    private static RoadHandlers.Order parkedAnHour(String plate) {
        RoadHandlers.Order o = server.road.park(user.id, "100301", plate);
        // Moves the entry time back by 61 minutes in milliseconds: 0-30, 30-60 and 60-61 are three
        // started half hours, so 3.00元 is due and the clock reads 01:01:ss.
        o.intime -= 61 * 60 * 1000;
        return o;
    }

    /** The orders screen, as AppFunctionUtil.toParking opens it. */
    private static ParkingSubActivity open() {
        // A bare Activity acts as the caller, so the screen's intent is the one the launcher
        // really builds.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppFunctionUtil.toParking(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ParkingSubActivity.class.getName(), next.getComponent().getClassName());
        // The screen is created from that same intent, so any extras the launcher sets reach it.
        return Robolectric.buildActivity(ParkingSubActivity.class, next).setup().get();
    }

    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ongoingOrderCountsItsTimeAndShowsWhatIsDue() throws Exception {
        parkedAnHour("鲁A11111");
        ParkingSubActivity a = open();
        // The order loads asynchronously from the server, and the amount view does not exist until
        // it does.
        Host.waitFor("the order", () -> a.findViewById(R.id.fast_park_amount) != null);
        assertEquals("3.00元", text(a, R.id.fast_park_amount));
        assertEquals("0元", text(a, R.id.yifujine));
        assertEquals("人民路", text(a, R.id.fast_park_address));
        assertEquals(View.VISIBLE, a.findViewById(R.id.parking_balance_enough_layout).getVisibility());
        String before = text(a, R.id.parking_top_time);
        assertTrue(before, before.startsWith("01:01:"));
        // Advancing the main looper by one second should tick the clock once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The seconds field starts at index 6 of "01:01:ss".
        int s = Integer.parseInt(before.substring(6));
        assertEquals(String.format("01:01:%02d", s + 1), text(a, R.id.parking_top_time));
    }

    @Test
    public void withNoOrderLeftTheScreenCloses() throws Exception {
        ParkingSubActivity a = open();
        // When the server returns no order, the screen finishes by itself.
        Host.waitFor("the end", a::isFinishing);
    }

    @Test
    public void correctsThePlateOfAnOrderWithItsPlatePreselected() throws Exception {
        // Parked with the second bound plate, so the picker should open on row 1.
        RoadHandlers.Order o = server.road.park(user.id, "100301", "鲁A22222");
        ParkingSubActivity a = open();
        Host.waitFor("the order", () -> a.findViewById(R.id.fast_park_car_plate_modify) != null);
        ViewGroup pager = a.findViewById(R.id.parking_pager_bottom);
        ParkingBottomPagerAdapterSub adapter = (ParkingBottomPagerAdapterSub) ((android.support.v4.view.ViewPager) pager).getAdapter();
        View modify = a.findViewById(R.id.fast_park_car_plate_modify);
        // The adapter's click handler gets the first page's item through the clicked view's tag.
        modify.setTag(adapter.getItem(0));
        adapter.onClick(modify);
        // The dialog is shown asynchronously, so the wait checks both its type and that it is
        // showing.
        Host.waitFor("the plate picker", () -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(1, wheel.getValue());
        wheel.setValue(0);
        // The wheel's parent holds the picker's top bar as child 0, and child 2 of that bar
        // submits the choice.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        // The correction is seen on the server's own order object, which is updated in place.
        Host.waitFor("the correction", () -> "鲁A11111".equals(o.carnumber));
    }

    @Test
    public void paysBeforeLeavingThenCountsDownTheTimeToLeave() throws Exception {
        // 1000 fen is enough for the 3.00元 due, leaving 700 fen after payment.
        user.balanceFen = 1000;
        parkedAnHour("鲁A11111");
        ParkingSubActivity a = open();
        Host.waitFor("the order", () -> a.findViewById(R.id.fast_park_amount) != null);
        TextView button = a.findViewById(R.id.fast_park_btn);
        assertEquals("去缴费", button.getText().toString());
        button.performClick();
        AutonomyPayPostActivitySub post = Robolectric.buildActivity(AutonomyPayPostActivitySub.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("3.00元", text(post, R.id.autonomy_amount));
        post.findViewById(R.id.autonomy_pay).performClick();
        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        // Submitting before the balance has loaded would not pay.
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        Host.waitFor("the payment", () -> user.balanceFen == 700);

        // paid: the order now leads to the time left to leave
        ParkingSubActivity again = open();
        Host.waitFor("the paid order", () -> again.findViewById(R.id.fast_park_btn) != null);
        again.findViewById(R.id.fast_park_btn).performClick();
        Intent countdown = shadowOf(again).getNextStartedActivity();
        assertEquals(PayResultCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        PayResultCountDownActivity result = Robolectric.buildActivity(PayResultCountDownActivity.class, countdown).setup().get();
        // The countdown starts at 15:00, but the time taken up to this point may already show
        // 14:59.
        assertTrue(find(result.findViewById(R.id.pay_state_data), TextView.class, "14:59") != null
                || find(result.findViewById(R.id.pay_state_data), TextView.class, "15:00") != null);
        // Two seconds later the text is 14:58, or 14:57 if it had started at 14:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(find(result.findViewById(R.id.pay_state_data), TextView.class, "14:58") != null
                || find(result.findViewById(R.id.pay_state_data), TextView.class, "14:57") != null);
    }

    /**
     * The first view of the given type anywhere under root, whatever its text.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        return find(root, type, null);
    }

    /** The first view of the type under root (with the text, if given). */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // A non-null text is compared through a TextView cast, so it should only be passed with
        // TextView types; the search is depth-first and checks a view before its children.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString())))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null)
                    return v;
            }
        }
        return null;
    }
}
