/*
 * Robolectric tests of the road parking screen, FastParkActivity, run against a local ParkServer
 * that Host starts once for the whole class. The server and its one user are static and shared by
 * all tests. Before each test, the user is signed in again and the plates, orders and balance are
 * reset, so the tests can run in any order. Each test opens the screen with intent extras and uses
 * Host.waitFor until the server's replies reach the views. It then checks the texts and how the
 * server's orders and balance changed.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.numberpicker.NumberPickerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FastRoadFragmentTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000073", "赵六", "20");
        // Berth 100201 is registered under the road name 人民路, which the berth tips show. Berth
        // 999999 is never registered, so the refusal test gets 泊位号不存在.
        server.road.berths.put("100201", "人民路");
    }

    @Before
    public void signIn() {
        // The screen reads the signed-in user from SettingPreferences, so this must be done before
        // open is called.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        // Clearing plates and orders stops data from one test leaking into the next. Without it
        // the no-plates test would see 鲁A12345D, and the first test's iterator().next() could pick
        // another test's order.
        server.plates.plates.clear();
        server.road.orders.clear();
        // Sets the balance to 2000 fen before each test. The first test pays 200 fen and expects
        // 1800; the renewal pays 100 and expects 1900.
        user.balanceFen = 2000;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The road parking screen as FastParkActivity.build().setBerthCode(code).to(ctx) opens it. */
    private static FastParkActivity open(String berth) {
        return open(new Intent().putExtra("berthcode", berth));
    }

    private static FastParkActivity open(Intent intent) {
        // The intent's component and the class given to buildActivity both come from
        // Subclass.getClass, so they name the same activity.
        intent.setClass(RuntimeEnvironment.getApplication(), Subclass.getClass(FastParkActivity.class));
        // setup() runs create, start and resume, which starts the screen's requests to the server.
        return Robolectric.buildActivity(Subclass.getClass(FastParkActivity.class), intent).setup().get();
    }

    private static String text(FastParkActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aGreenPlateParksPrepaidForTheChosenDurationFromTheBalance() throws Exception {
        server.plates.add(user.id, "鲁A12345D", "4", "4");
        FastParkActivity a = open("100201");
        // The price arrives asynchronously from the server, so reading the text at once could give
        // an empty string.
        Host.waitFor("the price", () -> "0.50元".equals(text(a, R.id.tx_actual_pay)));
        assertEquals(View.GONE, a.findViewById(R.id.mask).getVisibility());
        assertEquals("人民路 可停时段 08:00-20:00", text(a, R.id.tx_berth_tips));
        assertEquals("鲁A12345D(绿牌)", text(a, R.id.checkbox_car_plate));
        assertEquals("0.50元", text(a, R.id.tx_actual_pay));

        NumberPickerView picker = a.findViewById(R.id.view_time_picker);
        picker.setValue(2);
        ((android.widget.NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(picker, "mOnValueChangeListener")).onValueChange(picker, 0, 2);
        // Picker value 2 gives 120 minutes and a price of 2.00元, and the discount field shows the
        // same amount negated.
        Host.waitFor("the new price", () -> text(a, R.id.tx_actual_pay).equals("2.00元"));
        assertEquals("120分钟", text(a, R.id.tx_berth_time));
        assertEquals("-2.00", text(a, R.id.tx_discount_price));
        assertTrue(a.findViewById(R.id.apply_btn).isEnabled());

        a.findViewById(R.id.apply_btn).performClick();
        // The screen finishes itself once payment succeeds, so isFinishing marks when the server
        // has taken the order.
        Host.waitFor("the payment", a::isFinishing);
        assertEquals(1800, user.balanceFen);
        // Exactly one order exists here, because @Before cleared the orders; that order records
        // the 120 chosen minutes.
        assertEquals(120, server.road.orders.values().iterator().next().prepaidMinutes);
    }

    @Test
    public void anUnknownBerthIsRefusedAndAUserWithoutPlatesIsAskedToBindOne() throws Exception {
        FastParkActivity a = open("999999");
        Host.waitFor("the refusal", () -> text(a, R.id.tx_berth_tips).equals("泊位号不存在"));
        // The berth lookup and the plate list are answered separately, so each gets its own wait.
        // A null hint means the plates have not loaded yet.
        Host.waitFor("the plates", () -> ((TextView) a.findViewById(R.id.checkbox_car_plate)).getHint() != null);
        assertEquals("请绑定车牌后自主停车", ((TextView) a.findViewById(R.id.checkbox_car_plate)).getHint().toString());
        assertTrue(!a.findViewById(R.id.apply_btn).isEnabled());
    }

    @Test
    public void anOngoingOrderIsRenewed() throws Exception {
        server.plates.add(user.id, "鲁B22222", "1", "4");
        // Creates the ongoing order on the server directly, without going through the screen.
        com.lanlatro.epark.server.RoadHandlers.Order o = server.road.park(user.id, "100201", "鲁B22222");
        // As the ongoing orders screen opens it: build().setBerthCode(..).setType(1).setOrderId(..).to(..)
        FastParkActivity a = open(new Intent().putExtra("berthcode", "100201").putExtra("type", 1).putExtra("orderid", o.id));
        Host.waitFor("the price", () -> text(a, R.id.tx_actual_pay).equals("1.00元"));
        a.findViewById(R.id.apply_btn).performClick();
        Host.waitFor("the renewal", a::isFinishing);
        assertEquals(30, o.prepaidMinutes);
        // A renewal adds 30 minutes to the same order for 100 fen; it does not create a second
        // order.
        assertEquals(1, server.road.orders.size());
        assertEquals(1900, user.balanceFen);
    }
}
