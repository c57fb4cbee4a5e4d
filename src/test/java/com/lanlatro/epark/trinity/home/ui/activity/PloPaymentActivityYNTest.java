/*
 * Robolectric test of paying a lot order. The order goes from the lot screen to the payment
 * screen, which picks coupons on the coupon screen and then pays from the balance on the pay
 * screen. Each result the real system would deliver is handed back by hand through receiveResult.
 * The expected prices and the final balance come from the order amount, the two coupons that can
 * be picked, and the user's balance.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.server.LotHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.PromptDialog;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PloPaymentActivityYNTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void payALotOrderWithPickedCouponsFromTheBalance() throws Exception {
        // The balance argument "20" yuan is 2000 fen, and it falls to 1500 after paying 5.00.
        ParkServer.User user = server.addUser("13800001111", "王五", "20");
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        // A 10 yuan order, shown below as 10.00元 due.
        LotHandlers.Order order = server.lots.addOrder(user, "鲁Q55555", "城西停车场", "10");
        server.coupons.addCoupon(user, "T1", "tid1", "2", "0", true);
        server.coupons.addCoupon(user, "C1", "tid2", "3", "5", false);
        server.coupons.addCoupon(user, "C2", "tid3", "4", "50", false);

        // The pay button of the order on the lot screen.
        FastParkLotSubActivity lots = FastParkLotSubActivityTest.open(server, "鲁Q55555").get();
        lots.findViewById(R.id.fast_park_lot_btn).performClick();
        Intent toPayment = shadowOf(lots).getNextStartedActivity();
        PloPaymentActivityYN payment = Robolectric.buildActivity(PloPaymentActivityYN.class, toPayment).setup().get();
        // The price is set only after the payment screen has called the server's
        // getNopayOrderById4Road.
        Host.waitFor("the price", () -> server.calls.contains("getNopayOrderById4Road"));
        assertEquals("10.00元", FastParkLotSubActivityTest.text(payment, R.id.plo_payment_should_pay));

        // Pick the ticket and the coupon; the third coupon needs 50 yuan and can't be picked.
        payment.findViewById(R.id.plo_payment_coupon_layout).performClick();
        ShadowActivity.IntentForResult toCoupons = shadowOf(payment).getNextStartedActivityForResult();
        // The coupon screen must be started with this request code for its result to be applied.
        assertEquals(PloPaymentActivityYN.COUPON_REQUEST_CODE, toCoupons.requestCode);
        PloCouponActivityYN coupons = Robolectric.buildActivity(PloCouponActivityYN.class, toCoupons.intent).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) coupons.findViewById(R.id.ptr_mcoupon)).getRefreshableView();
        Host.waitFor("the coupons", () -> list.getChildCount() == 3);
        // Each row is tapped in turn, and the main looper is idled so each selection settles
        // before the next tap.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The third coupon stays unselected after its tap.
        assertFalse(list.getChildAt(2).findViewById(R.id.plo_coupon_check).isSelected());
        coupons.finish();
        // The coupon screen's result intent is passed back by hand, as Robolectric does not
        // deliver it to the payment screen itself.
        shadowOf(payment).receiveResult(toCoupons.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 10.00 minus the 5.00 taken off by the two picked coupons leaves 5.00元 to pay.
        Host.waitFor("the price with coupons", () -> "5.00元".equals(FastParkLotSubActivityTest.text(payment, R.id.plo_payment_real_pay)));
        assertEquals("已减5.00", FastParkLotSubActivityTest.text(payment, R.id.plo_payment_coupon));

        // Pay from the balance on the pay screen (from 306); the order is gone.
        payment.findViewById(R.id.plo_payment_ok).performClick();
        ShadowActivity.IntentForResult toPay = shadowOf(payment).getNextStartedActivityForResult();
        // The pay screen is started for a result with request code 306.
        assertEquals(306, toPay.requestCode);
        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, toPay.intent).setup().get();
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        // A paid order is removed from the server's open lot orders.
        Host.waitFor("the order paid", () -> !server.lots.orders.containsKey(order.id));
        assertEquals(1500, user.balanceFen);
        Host.waitFor("the pay result", () -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub).performClick();
        // Confirming the result prompt sets result code 801 on the pay screen.
        assertEquals(801, shadowOf(pay).getResultCode());
    }
}
