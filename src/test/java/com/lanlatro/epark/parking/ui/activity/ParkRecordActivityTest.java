/*
 * Seeds the local server with one user's road and lot parking records, then opens the records
 * screen the way the home menu's stop-record item does, through AppFunctionUtil. It checks the
 * three tabs, the first page and the next page of the road list, and the detail screen that a tap
 * on each list opens. The server state stays shared for the class, so this test creates its own
 * user and berth rather than relying on startServer.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.fragment.RecordBackRoadFragmentSub;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.server.LotHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.RoadHandlers;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParkRecordActivityTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads the shown text of a TextView with the given id; the lot detail check joins several of
     * these into one string.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void roadAndLotRecordsListAndOpenTheirDetail() throws Exception {
        ParkServer.User user = server.addUser("13800000141", "赵六", "0");
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        server.road.berths.put("B141", "沂蒙路");
        // Older records than a page holds: the list asks for the next page at its end.
        for (int i = 0; i < 50; i++) {
            RoadHandlers.Order old = server.road.park(user.id, "B141", "鲁Q14101");
            old.paid = BigDecimal.ONE;
            server.records.leave(old, 30, "1");
        }
        // The newest record, 90 minutes with 3 yuan paid, is the one expected at position 0 with
        // the amount "3元".
        RoadHandlers.Order paid = server.road.park(user.id, "B141", "鲁Q14101");
        paid.paid = new BigDecimal("3");
        server.records.leave(paid, 90, "3");
        // Left with 2 yuan unpaid: not a record yet.
        server.records.leave(server.road.park(user.id, "B141", "鲁Q14101"), 60, "2");
        LotHandlers.Order lotOrder = server.lots.addOrder(user, "鲁Q14101", "人民广场停车场", "6");
        // The in-time is moved back two hours, so the lot detail shows "2小时".
        lotOrder.intime -= 2 * 3600000L;
        // The detail assertion below expects 6.00 yuan due, a -2.00 coupon and 4.00 actually paid
        // for this order.
        server.records.lotPaid(lotOrder, 200);

        AppFunctionUtil.swithNativePage(RuntimeEnvironment.application, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
        // swithNativePage only starts an intent; the test takes that intent and builds the
        // activity from it, so the extras match the real entry.
        Intent started = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        ParkRecordActivity act = Robolectric.buildActivity(ParkRecordActivity.class, started).setup().get();
        List<Fragment> tabs = act.getSupportFragmentManager().getFragments();
        // There are three tabs: road records, lot records and the back-road fragment.
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(2) instanceof RecordBackRoadFragmentSub);
        ListView road = tabs.get(0).getView().findViewById(R.id.lv_park_record);
        ListView lot = tabs.get(1).getView().findViewById(R.id.lv_park_record);
        // The 50 old records plus the paid one make 51 road records. The first page shows 50 of
        // them, and the record with money still owing is left out.
        Host.waitFor("the records", () -> road.getCount() == 50 && lot.getCount() == 1);

        StopRecodeInfoNew r = (StopRecodeInfoNew) road.getItemAtPosition(0);
        assertEquals("沂蒙路 B141 90", r.parkingarea + " " + r.berthcode + " " + r.billduration);
        TextView amount = road.getAdapter().getView(0, null, road).findViewById(R.id.record_amount);
        assertEquals("3元", amount.getText().toString());
        // Tapping a road record starts RecordRoadDetailActivitySub with the record under
        // "stopOneBean".
        road.performItemClick(null, 0, 0);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(RecordRoadDetailActivitySub.class.getName(), detail.getComponent().getClassName());
        assertEquals("B141", ((StopRecodeInfoNew) detail.getSerializableExtra("stopOneBean")).berthcode);
        // Selecting the last loaded row, 49, reaches the list's end, which triggers the next page;
        // that page brings in the 51st record, one of the 30-minute ones.
        road.setSelection(49);
        Host.waitFor("the next page", () -> road.getCount() == 51);
        assertEquals("30", ((StopRecodeInfoNew) road.getItemAtPosition(50)).billduration);

        lot.performItemClick(null, 0, 0);
        detail = shadowOf(act).getNextStartedActivity();
        assertEquals(RecordParkLotDetailActivitySub.class.getName(), detail.getComponent().getClassName());
        assertEquals("人民广场停车场", ((StopRecodeInfoNew) detail.getSerializableExtra("stopOneBean")).parkingarea);
        // The lot detail is built from the captured intent so that its formatted texts can be
        // read.
        RecordParkLotDetailActivitySub lotDetail = Robolectric.buildActivity(RecordParkLotDetailActivitySub.class, detail).setup().get();
        assertEquals("2小时 余额支付 6.00元 -2.00元 4.00元", text(lotDetail, R.id.record_details_bill_duration) + " "
                + text(lotDetail, R.id.record_details_pay_way) + " " + text(lotDetail, R.id.record_details_pay_amount) + " "
                + text(lotDetail, R.id.record_details_coupon) + " " + text(lotDetail, R.id.record_details_actually_amount));
    }
}
