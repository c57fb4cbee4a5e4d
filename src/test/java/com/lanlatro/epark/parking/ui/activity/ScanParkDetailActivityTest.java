/*
 * Tests the order detail that a scan opens, given an order id and a from-flag. It covers a
 * departed order paid from the balance, another person's car verified by its papers before its
 * plate is bound, a parked order with nothing due settled directly, and a parked order that owes
 * paid through the pay screen. The user, with a 10-yuan balance, and one berth are created once in
 * startServer, and signIn stores the user before every test. Because the balance is shared across
 * tests, the payment checks compare with a balance captured beforehand.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.PlateHandlers;
import com.lanlatro.epark.server.RoadHandlers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanParkDetailActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000076", "吴九", "10");
        server.road.berths.put("100401", "建设路");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** The scanned order's detail, as the scan opens it. */
    private static ScanParkDetailActivitySub open(String orderid, int from) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanParkDetailActivitySub.class)
                .putExtra("orderid", orderid).putExtra("fromFlag", from);
        ScanParkDetailActivitySub a = Robolectric.buildActivity(ScanParkDetailActivitySub.class, intent).setup().get();
        Host.waitFor("the order", () -> a.findViewById(R.id.scan_detail_scroll_view).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void showsALeftOrderAndPaysItFromTheBalance() throws Exception {
        RoadHandlers.Order o = server.road.park(user.id, "100401", "鲁B12345");
        // Color "2" is shown as "黄牌" in the assertion below.
        o.carplatecolor = "2";
        o.collector = "收费员07";
        // A 61-minute stay with 3.00 owing gives the "共停1小时1分钟" text and the 3.00 amount.
        String id = server.records.leave(o, 61, "3.00").id;
        long before = user.balanceFen;
        ScanParkDetailActivitySub a = open(id, PayActivity.INTENT_FROM_FLAG_ORDER);
        assertEquals("3.00", ((TextView) a.findViewById(R.id.tx_scan_detail_money)).getText().toString());
        assertEquals("建设路100401", ((TextView) a.findViewById(R.id.tx_park_order_loc)).getText().toString());
        assertEquals("黄牌 收费员07", ((TextView) a.findViewById(R.id.carcolor)).getText() + " "
                + ((TextView) a.findViewById(R.id.tx_park_order_employee)).getText());
        assertTrue(((TextView) a.findViewById(R.id.scan_ponit_three).findViewById(R.id.scan_point_time_two)).getText().toString().startsWith("共停1小时1分钟"));
        a.findViewById(R.id.btn_scan_detail_submit).performClick();
        // peek leaves the intent in place, so getNextStartedActivity on the next line still
        // returns it.
        Host.waitFor("the pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        // 300 fen is the 3.00 owed.
        Host.waitFor("the payment", () -> user.balanceFen == before - 300);
    }

    @Test
    public void anothersCarIsVerifiedByItsPapersBeforeItsPlateIsBound() throws Exception {
        // The server holds the frame and engine numbers for this plate. The accepted entry below
        // is the last six characters of each, 123456 and 345678, while the engine number 000000 is
        // refused.
        server.orders.papers.put("鲁B54321", new String[]{"LSVAA4182E2123456", "E12345678"});
        // The order belongs to another member, so the screen offers plate binding, which first
        // needs this verification.
        RoadHandlers.Order o = server.road.park("someone", "100401", "鲁B54321");
        ScanParkDetailActivitySub a = open(o.id, PayActivity.INTENT_FROM_FLAG_PAY_OTHER);
        a.findViewById(R.id.tx_plate_bind_state).performClick();
        Host.waitFor("the verification", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent veri = shadowOf(a).getNextStartedActivity();
        VeriCarPlateActivity v = Robolectric.buildActivity(VeriCarPlateActivity.class, veri).setup().get();
        ((EditText) v.findViewById(R.id.et_frame_num)).setText("123456");
        ((EditText) v.findViewById(R.id.et_engine_num)).setText("000000");
        v.findViewById(R.id.btn_veri_car).performClick();
        Host.waitFor("the refusal", () -> "车架号或发动机号不正确".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused check the verification screen stays open for another try.
        assertTrue(!v.isFinishing());
        ((EditText) v.findViewById(R.id.et_engine_num)).setText("345678");
        v.findViewById(R.id.btn_veri_car).performClick();
        Host.waitFor("the verified car", v::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        // The result is delivered by hand because separately built activities do not pass it; that
        // makes the detail bind the plate and hide the bind prompt.
        shadowOf(a).receiveResult(veri, Activity.RESULT_OK, null);
        Host.waitFor("the bound plate", () -> a.findViewById(R.id.tx_plate_bind_state).getVisibility() == View.GONE);
        // The plate counts as bound if any of the user's server plates matches it.
        boolean bound = false;
        for (PlateHandlers.Plate p : server.plates.of(user.id))
            bound |= p.carnumber.equals("鲁B54321");
        assertTrue(bound);
    }

    @Test
    public void aParkedOrderWithNothingDueIsSettledWithoutThePayScreen() throws Exception {
        RoadHandlers.Order o = server.road.park(user.id, "100401", "鲁B11111");
        // The order is prepaid for 60 minutes with 2.00 paid, so submitting leaves straight away
        // without the pay screen.
        o.prepaidMinutes = 60;
        o.paid = new java.math.BigDecimal("2.00");
        ScanParkDetailActivitySub a = open(o.id, PayActivity.INTENT_FROM_FLAG_ORDER);
        a.findViewById(R.id.btn_scan_detail_submit).performClick();
        Host.waitFor("the settlement", () -> server.orders.leaveBy.containsKey(o.id));
        // A null next intent shows that no pay screen was started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aParkedOrderThatOwesIsPaidThroughThePayScreen() throws Exception {
        RoadHandlers.Order o = server.road.park(user.id, "100401", "鲁B22222");
        long before = user.balanceFen;
        ScanParkDetailActivitySub a = open(o.id, PayActivity.INTENT_FROM_FLAG_ORDER);
        a.findViewById(R.id.btn_scan_detail_submit).performClick();
        Host.waitFor("the pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        Host.waitFor("the payment", () -> server.orders.leaveBy.containsKey(o.id));
        // Only a drop is checked, because the amount owed depends on how long the order has been
        // parked.
        assertTrue(user.balanceFen < before);
    }
}
