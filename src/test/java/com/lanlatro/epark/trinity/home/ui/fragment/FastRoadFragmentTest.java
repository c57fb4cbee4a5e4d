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
        server.road.berths.put("100201", "人民路");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The road parking screen as FastParkActivity.build().setBerthCode(code).to(ctx) opens it. */
    private static FastParkActivity open(String berth) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Subclass.getClass(FastParkActivity.class)).putExtra("berthcode", berth);
        return Robolectric.buildActivity(Subclass.getClass(FastParkActivity.class), intent).setup().get();
    }

    private static String text(FastParkActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aBerthWithAGreenPlateIsPricedForTheChosenDuration() throws Exception {
        server.plates.add(user.id, "鲁A12345D", "4", "4");
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        FastParkActivity a = open("100201");
        Host.waitFor("the price", () -> text(a, R.id.tx_actual_pay).length() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.mask).getVisibility());
        assertEquals("人民路 可停时段 08:00-20:00", text(a, R.id.tx_berth_tips));
        assertEquals("鲁A12345D(绿牌)", text(a, R.id.checkbox_car_plate));
        assertEquals("0.50元", text(a, R.id.tx_actual_pay));

        NumberPickerView picker = a.findViewById(R.id.view_time_picker);
        picker.setValue(2);
        ((android.widget.NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(picker, "mOnValueChangeListener")).onValueChange(picker, 0, 2);
        Host.waitFor("the new price", () -> text(a, R.id.tx_actual_pay).equals("2.00元"));
        assertEquals("120分钟", text(a, R.id.tx_berth_time));
        assertEquals("-2.00", text(a, R.id.tx_discount_price));
        assertTrue(a.findViewById(R.id.apply_btn).isEnabled());
    }

    @Test
    public void anUnknownBerthIsRefusedAndAUserWithoutPlatesIsAskedToBindOne() throws Exception {
        server.plates.plates.clear();
        FastParkActivity a = open("999999");
        Host.waitFor("the refusal", () -> text(a, R.id.tx_berth_tips).equals("泊位号不存在"));
        Host.waitFor("the plates", () -> ((TextView) a.findViewById(R.id.checkbox_car_plate)).getHint() != null);
        assertEquals("请绑定车牌后自主停车", ((TextView) a.findViewById(R.id.checkbox_car_plate)).getHint().toString());
        assertTrue(!a.findViewById(R.id.apply_btn).isEnabled());
    }
}
