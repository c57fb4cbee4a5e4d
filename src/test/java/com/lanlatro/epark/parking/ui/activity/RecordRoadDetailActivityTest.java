/*
 * Seeds one road record that has a plate registration and an in-photo stored on the local server.
 * The test opens it from the records list as a user would and checks the detail screen's plate,
 * duration, amounts and photo list. It then downloads the photo's URL and compares the bytes with
 * what the server holds.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.RoadHandlers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class RecordRoadDetailActivityTest {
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
     * The helper returns the TextView itself, and each assertion reads its text.
     */
    private static TextView text(RecordRoadDetailActivitySub a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void aRecordOpenedFromTheListShowsItsAmountsAndPhotos() throws Exception {
        ParkServer.User user = server.addUser("13800000161", "孙七", "0");
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        // The server serves these three bytes under this name, and the URL check at the end
        // expects exactly them.
        server.files.put("in.jpg", new byte[]{1, 2, 3});
        server.road.berths.put("100201", "人民路");
        // The plate is registered for the user so that the detail can show its color; the
        // assertion below expects "（黄牌）".
        server.plates.add(user.id, "鲁Q12345", "2", "4");
        RoadHandlers.Order o = server.road.park(user.id, "100201", "鲁Q12345");
        o.paid = new BigDecimal("6");
        o.photos.add("in.jpg");
        // 135 minutes shows as "2小时15分钟", and 6 yuan due with 6 yuan paid gives the two 6.00
        // amounts.
        server.records.leave(o, 135, "6");

        ParkRecordActivity records = Robolectric.buildActivity(ParkRecordActivity.class).setup().get();
        ListView road = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_park_record);
        Host.waitFor("the record", () -> road.getCount() == 1);
        road.performItemClick(null, 0, 0);
        // The detail is built from the intent that the list tap started, so the record comes in
        // exactly as the list passes it.
        RecordRoadDetailActivitySub a = Robolectric.buildActivity(RecordRoadDetailActivitySub.class, shadowOf(records).getNextStartedActivity()).setup().get();

        assertEquals("鲁Q12345（黄牌）", text(a, R.id.record_details_car_plate).getText().toString());
        assertEquals("2小时15分钟", text(a, R.id.record_details_bill_duration).getText().toString());
        assertEquals("6.00元", text(a, R.id.record_details_pay_amount).getText().toString());
        assertEquals("6.00元", text(a, R.id.record_details_actually_amount).getText().toString());
        // No coupon is on this record, so the coupon panel stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.record_details_coupon_panel).getVisibility());
        RecyclerView photos = a.findViewById(R.id.item_picture_recycler_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        String url = ((com.lanlatro.epark.parking.ui.activity.adapter.PictureAdapter) photos.getAdapter()).getListItem(0);
        try (InputStream in = new URL(url).openStream()) {
            // The buffer is one byte larger than the file: read returns 3 and the last byte stays
            // 0, which shows no extra data came back.
            byte[] got = new byte[4];
            assertEquals(3, in.read(got));
            assertArrayEquals(new byte[]{1, 2, 3, 0}, got);
        }
    }
}
