package com.lanlatro.epark.arrears.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.adapter.PictureAdapter;
import com.lanlatro.epark.arrears.ui.fragment.RecordBackRoadFragmentSub;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivityTest;
import com.lanlatro.epark.parking.ui.activity.PayActivity;
import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment;
import com.lanlatro.epark.server.ArrearsHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.ListPayTypeView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackPayDetailsActivitySubTest {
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
     * Adds the user with the given balance, which the server keeps in fen: "20" is read back as
     * 2000.
     */
    private static ParkServer.User signIn(String phone, String balance) {
        ParkServer.User user = server.addUser(phone, "赵六", balance);
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        return user;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The detail screen of the arrear, as the records list starts it, once loaded. */
    private static BackPayDetailsActivitySub detail(ArrearsHandlers.Arrear a) throws InterruptedException {
        // The intent carries only the arrear's id, so the wait below holds until the loaded plate
        // appears.
        Intent intent = new Intent().setClassName("com.lanlatro.epark", BackPayDetailsActivitySub.class.getName()).putExtra("arrearid", a.arrearid);
        BackPayDetailsActivitySub d = Robolectric.buildActivity(BackPayDetailsActivitySub.class, intent).setup().get();
        Host.waitFor("the detail", () -> a.carplate.equals(text(d, R.id.carnum)));
        return d;
    }

    /** Closes the result message of a payment. */
    private static void closeResult() throws InterruptedException {
        Host.waitFor("the payment", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub).performClick();
    }

    /** Picks the coupon at position in the picker started by pick, hands the result back to d; answers the row's value, condition and expiry. */
    private static String pick(BackPayDetailsActivitySub d, ShadowActivity.IntentForResult pick, int position) throws InterruptedException {
        // Builds the picker from the intent the detail started it with, so it sees the fee and the
        // current choice as extras.
        Activity picker = Robolectric.buildActivity(BackPayCouponActivity.class, pick.intent).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) picker.findViewById(R.id.ptr_mcoupon)).getRefreshableView();
        // The count is fixed at three, the number the picker lists in the one test that calls
        // pick.
        Host.waitFor("the coupons", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String shown = ((TextView) row.findViewById(R.id.item_buy_coupon_amount_tx)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_buy_coupon_desc_tx)).getText() + " " + ((TextView) row.findViewById(R.id.date)).getText();
        row.findViewById(R.id.container).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(d).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shown;
    }

    @Test
    public void recordsDetailWithPhotosAndACouponCoveringAllPaysFromTheBalance() throws Exception {
        ParkServer.User user = signIn("13800000201", "20");
        ArrearsHandlers.Arrear a = server.arrears.add(user, "鲁Q20001", "B001", "8", null, null, "p1.jpg", "p2.jpg");
        server.arrears.add(user, "鲁Q20002", "B002", "12", "0.5", "1.00");
        // One coupon worth 10 with a threshold of "0", which is more than the 8 this arrear costs.
        server.coupons.addCoupon(user, "C100", "t1", "10", "0", false);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Subclass.getObject returns the configured subclass of the records fragment, as the
        // assertion checks.
        RecordBackRoadFragment records = Subclass.getObject(RecordBackRoadFragment.class);
        assertTrue(records instanceof RecordBackRoadFragmentSub);
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        TextView total = records.getView().findViewById(R.id.tx_back_total);
        Host.waitFor("the records", () -> total.getVisibility() == View.VISIBLE);
        // Two arrears: 8.00 + 6.00 = 14.00, and only the second carries a late fee of 1.00. The
        // 6.00 is confirmed by the line left after the first is paid.
        assertEquals("共2笔欠费，合计：14.00元,滞纳金：1.00元", total.getText().toString());
        ListView lv = records.getView().findViewById(R.id.lv_back_record);
        // Clicking position 1 opens a, the first arrear added, for result with its arrearid as the
        // extra.
        lv.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BackPayDetailsActivitySub.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(a.arrearid, open.intent.getStringExtra("arrearid"));

        BackPayDetailsActivitySub d = detail(a);
        assertEquals("8.00元", text(d, R.id.totalmpney));
        // a was added without a late-fee figure, so its late-fee row is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.zhinajin_layout).getVisibility());
        PictureAdapter photos = (PictureAdapter) ((RecyclerView) d.findViewById(R.id.item_picture_recycler_view)).getAdapter();
        assertEquals(2, photos.getItemCount());
        assertEquals(server.root() + "/epark/data?module=sys&service=File&method=view&type=1&fileName=p2.jpg", photos.getListItem(1));
        // The best coupon is taken at once and covers the whole fee.
        Host.waitFor("the coupon", () -> "8.00元".equals(text(d, R.id.backde_coupon_price)));
        // The 10 coupon is shown as 8.00, no more than the fee, so 8.00 − 8.00 leaves 0.00 to pay.
        assertEquals("0.00元", text(d, R.id.backde_actualpay));

        while (shadowOf(d).getNextStartedActivity() != null) ;
        // The loop above drains the activities already started. That way the assertNull after
        // payment shows that no pay screen opened for the zero amount.
        d.findViewById(R.id.backde_submit).performClick();
        closeResult();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertTrue(d.isFinishing());
        assertTrue(a.paid && server.coupons.coupons.get("C100").used);
        // The balance stays at 2000 fen because the coupon paid the whole fee.
        assertEquals(2000, user.balanceFen);

        // Passing the detail's RESULT_OK back to the host makes the records list reload without a.
        shadowOf(host).receiveResult(open.intent, Activity.RESULT_OK, null);
        Host.waitFor("the list without it", () -> lv.getAdapter().getCount() == 1);
        assertEquals("共1笔欠费，合计：6.00元,滞纳金：1.00元", total.getText().toString());
    }

    @Test
    public void oneIsPaidFromTheDetailThroughThePayScreen() throws Exception {
        ParkServer.User user = signIn("13800000202", "10");
        // A 12.00 arrear with the extra figures "0.5" and "1.00". The detail shows 1.00 in the
        // late-fee row and 7.00 as the price, the same 7.00 the pay screen asks for.
        ArrearsHandlers.Arrear a = server.arrears.add(user, "鲁Q20003", "B003", "12", "0.5", "1.00");
        BackPayDetailsActivitySub d = detail(a);
        assertEquals("1.00元", text(d, R.id.zhinajin));
        assertEquals("7.00元", text(d, R.id.backde_price));
        // This user has no coupons, so the coupon row shows the no-coupon text instead of an
        // amount.
        assertEquals("无可用", text(d, R.id.backde_coupon_price));

        d.findViewById(R.id.backde_submit).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(d).getNextStartedActivityForResult();
        // The pay screen as the configuration names it.
        assertEquals(Subclass.getClass(PayActivity.class).getName(), pay.intent.getComponent().getClassName());
        // Builds the pay screen from the detail's intent. The wait holds until its first pay type
        // shows the balance of 10.
        Activity payAct = Robolectric.buildActivity(Subclass.getClass(PayActivity.class), pay.intent).setup().get();
        ListView types = ((ListPayTypeView) payAct.findViewById(R.id.pay_type_list)).getListView();
        Host.waitFor("the balance", () -> types.getAdapter().getItem(0).toString().contains("10"));
        assertEquals("¥7.00", text(payAct, R.id.pay_amount));
        payAct.findViewById(R.id.pay_submit).performClick();
        closeResult();
        assertEquals(Activity.RESULT_OK, shadowOf(payAct).getResultCode());
        assertTrue(a.paid);
        // 1000 − 700 = 300 fen: the 7.00 came out of the balance.
        assertEquals(300, user.balanceFen);
        shadowOf(d).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertTrue(d.isFinishing());
    }

    @Test
    public void aCouponIsPickedForThePaymentAndAWrongOneIsRefused() throws Exception {
        ParkServer.User user = signIn("13800000203", "0");
        ArrearsHandlers.Arrear a = server.arrears.add(user, "鲁Q20004", "B004", "15", null, null);
        // Four coupons: C201 worth 5, C202 worth 3, C203 worth 10 but needing a fee of 20, and
        // C204 worth 8 with its flag set. The picker lists three of them, and the detail
        // preselects C201's 5.00.
        server.coupons.addCoupon(user, "C201", "t1", "5", "0", false);
        server.coupons.addCoupon(user, "C202", "t1", "3", "0", false);
        server.coupons.addCoupon(user, "C203", "t1", "10", "20", false);
        server.coupons.addCoupon(user, "C204", "t2", "8", "0", true);
        BackPayDetailsActivitySub d = detail(a);
        Host.waitFor("the best coupon", () -> "5.00元".equals(text(d, R.id.backde_coupon_price)));

        d.findViewById(R.id.backde_coupon_price_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
        // The picker is started with request code 7 and told the fee and the coupon chosen now.
        assertEquals(7, pick.requestCode);
        assertEquals("15.00", pick.intent.getStringExtra("extra_price"));
        assertEquals("C201", pick.intent.getStringExtra("extra_select_coupon_id"));
        // Row 1 of the picker is C202, worth 3.00, so 15.00 − 3.00 leaves 12.00 to pay.
        pick(d, pick, 1);
        Host.waitFor("the picked coupon", () -> "3.00元".equals(text(d, R.id.backde_coupon_price)));
        assertEquals("12.00元", text(d, R.id.backde_actualpay));

        // A coupon the fee does not reach is refused; the choice stays.
        d.findViewById(R.id.backde_coupon_price_layout).performClick();
        pick = shadowOf(d).getNextStartedActivityForResult();
        assertEquals("C202", pick.intent.getStringExtra("extra_select_coupon_id"));
        // Row 2 is C203: worth 10.00 but usable only from 20.00, above the 15.00 fee.
        assertTrue(pick(d, pick, 2).startsWith("10.00 满20.00元可用 有效期至"));
        Host.waitFor("the refusal", () -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3.00元", text(d, R.id.backde_coupon_price));
        // Nothing was paid, so C202 stays unused.
        assertFalse(server.coupons.coupons.get("C202").used);
    }

    @Test
    public void aCouponOfMyCouponsPaysAnArrearAndIsListedThereAsUsed() throws Exception {
        ParkServer.User user = signIn("13800000204", "0");
        ArrearsHandlers.Arrear a = server.arrears.add(user, "鲁Q20005", "B005", "6", null, null);
        // The other addCoupon overload takes a title. This coupon's 10 covers the 6.00 arrear in
        // full, which the balance of 0 could not.
        server.coupons.addCoupon(user, "新用户停车券", "10", 30);
        BackPayDetailsActivitySub d = detail(a);
        Host.waitFor("the coupon", () -> "6.00元".equals(text(d, R.id.backde_coupon_price)));
        d.findViewById(R.id.backde_submit).performClick();
        closeResult();
        assertTrue(a.paid);

        CouponSubActivity mine = Robolectric.buildActivity(CouponSubActivity.class).setup().get();
        ((TabLayout) mine.findViewById(R.id.coupon_tabs)).getTabAt(1).select();
        // Once the second tab of my coupons is selected, it lists the coupon spent on the arrear
        // by its title.
        assertEquals("新用户停车券;", CouponSubActivityTest.titles(mine, "3"));
    }
}
