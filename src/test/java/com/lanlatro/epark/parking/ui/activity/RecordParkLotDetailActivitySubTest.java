/*
 * Builds a lot parking record by hand, starts its detail screen through the static to() helper
 * from the application context, and checks how the place, end time, duration and amounts are
 * formatted. FLAG_ACTIVITY_NEW_TASK is passed because Android requires it when an activity is
 * started from a non-activity context.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.util.DateDeserializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordParkLotDetailActivitySubTest {

    private static String text(RecordParkLotDetailActivitySub a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLotRecordWithItsCoupon() {
        StopRecodeInfoNew r = new StopRecodeInfoNew();
        r.parkingarea = "城东停车场";
        r.carplate = "鲁Q12345";
        r.intime = 1700000000000L;
        // The out-time is 5,400,000 ms after the in-time, which is 90 minutes, the same as
        // duration, so either source gives "1小时30分钟".
        r.outtime = 1700005400000L;
        r.duration = "90";
        // 8 due minus a 2-yuan coupon leaves 6 actually paid; these show as "8.00元", "-2.00元" and
        // "6.00元".
        r.shouldpay = "8";
        r.couponprice = "2";
        r.actualpay = "6";
        RecordParkLotDetailActivitySub.to(RuntimeEnvironment.getApplication(), r, Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecordParkLotDetailActivitySub a = Robolectric.buildActivity(RecordParkLotDetailActivitySub.class, sent).setup().get();

        assertEquals("城东停车场", text(a, R.id.record_details_place));
        // The expected end time comes from the same DateDeserializer helper, so the check does not
        // depend on the machine's time zone.
        assertEquals(DateDeserializer.longDateToStr2(r.outtime), text(a, R.id.record_details_end_time));
        assertEquals("1小时30分钟", text(a, R.id.record_details_bill_duration));
        assertEquals("8.00元", text(a, R.id.record_details_pay_amount));
        assertEquals("-2.00元", text(a, R.id.record_details_coupon));
        assertEquals("6.00元", text(a, R.id.record_details_actually_amount));
        assertEquals(View.GONE, a.findViewById(R.id.record_details_discount_panel).getVisibility());
        a.findViewById(R.id.back_btn).performClick();
        assertEquals(true, a.isFinishing());
    }
}
