package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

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

    private static TextView text(RecordRoadDetailActivitySub a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void showsTheRecordWithItsAmountsAndPhotos() throws Exception {
        server.files.put("in.jpg", new byte[]{1, 2, 3});
        StopRecodeInfoNew r = new StopRecodeInfoNew();
        r.parkingarea = "人民路";
        r.berthcode = "100201";
        r.carplate = "鲁Q12345";
        r.carplatecolorname = "蓝牌";
        r.billduration = "135";
        r.shouldpay = "6";
        r.actualpay = "4.5";
        r.isdiscount = "1";
        r.discountprice = "-1.5";
        StopRecodeInfoNew.Photos photo = new StopRecodeInfoNew.Photos();
        photo.photopath = "berth";
        photo.photoname = "in.jpg";
        r.photos = Arrays.asList(photo);
        RecordRoadDetailActivitySub.to(RuntimeEnvironment.getApplication(), r, Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecordRoadDetailActivitySub a = Robolectric.buildActivity(RecordRoadDetailActivitySub.class, sent).setup().get();

        assertEquals("鲁Q12345（蓝牌）", text(a, R.id.record_details_car_plate).getText().toString());
        assertEquals("2小时15分钟", text(a, R.id.record_details_bill_duration).getText().toString());
        assertEquals("6.00元", text(a, R.id.record_details_pay_amount).getText().toString());
        assertEquals("-1.50元", text(a, R.id.record_details_discount).getText().toString());
        assertEquals("4.50元", text(a, R.id.record_details_actually_amount).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.record_details_coupon_panel).getVisibility());
        RecyclerView photos = a.findViewById(R.id.item_picture_recycler_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        String url = ((com.lanlatro.epark.parking.ui.activity.adapter.PictureAdapter) photos.getAdapter()).getListItem(0);
        try (InputStream in = new URL(url).openStream()) {
            byte[] got = new byte[4];
            assertEquals(3, in.read(got));
            assertArrayEquals(new byte[]{1, 2, 3, 0}, got);
        }
    }
}
