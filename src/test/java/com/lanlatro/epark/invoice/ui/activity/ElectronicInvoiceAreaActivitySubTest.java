/*
 * Drives the electronic-invoice hub against a local ParkServer. Each test signs in a new user,
 * adds that user's orders and opens the hub on one tab, each with its own list request: road 0,
 * lot 1, charge 2, month card 3. It then chooses orders, fills the input screen, confirms, answers
 * the prompt, and checks both the invoice the server recorded and that invoiced rows leave the
 * list. Tab pages are reached through the support fragment manager in the order it holds them.
 * Rows are reached through a forced measure and layout, since only laid-out positions have view
 * holders.
 */
package com.lanlatro.epark.invoice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceActivitySub;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceRecordActivity;
import com.lanlatro.epark.server.InvoiceHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.PromptDialog;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceAreaActivitySubTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new user, signed in. */
    private static ParkServer.User signIn(String phone) {
        ParkServer.User u = server.addUser(phone, "张三", "0");
        SettingPreferences.getInstance().setUser(u.id, u.phone, u.name);
        return u;
    }

    /** The invoice hub as the Mine tab opens it, on the tab of the page, once its list came. */
    private static ElectronicInvoiceAreaActivitySub open(int page, String method) throws Exception {
        server.calls.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicInvoiceAreaActivitySub.class);
        ElectronicInvoiceAreaActivitySub hub = Robolectric.buildActivity(ElectronicInvoiceAreaActivitySub.class, intent).setup().get();
        Host.waitFor("the list", () -> server.calls.contains(method) && rows(hub, page) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /**
     * Assumes the fragments sit in the manager in tab order.
     */
    private static View page(ElectronicInvoiceAreaActivitySub hub, int page) {
        return hub.getSupportFragmentManager().getFragments().get(page).getView();
    }

    /**
     * Returns null until the tab's fragment exists and has a view, so it can be polled.
     */
    private static RecyclerView rows(ElectronicInvoiceAreaActivitySub hub, int page) {
        Fragment f = hub.getSupportFragmentManager().getFragments().size() > page ? hub.getSupportFragmentManager().getFragments().get(page) : null;
        return f == null || f.getView() == null ? null : ((PullToRefreshRecyclerView) f.getView().findViewById(R.id.ptr_electronic_invoice)).getRefreshableView();
    }

    /**
     * Lays the list out at 480 by the given height. 2000 is tall enough for the rows these tests
     * read; a short height leaves later positions unbound, findViewHolderForAdapterPosition then
     * returns null, and itemView throws.
     */
    private static View row(RecyclerView rv, int position, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView rv, int position) {
        row(rv, position, 2000).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only a showing PromptDialog counts. Returns null when none is up, so callers can poll it.
     */
    private static PromptDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog && d.isShowing())
                return (PromptDialog) d;
        }
        return null;
    }

    @Test
    public void roadOrdersAreChosenInvoicedToAPersonAndShownInTheHistory() throws Exception {
        ParkServer.User u = signIn("13800000111");
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, "2026-12-05 09:00", "3.50", "沂蒙路", "A001");
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, "2026-12-01 10:00", "2.00", "沂蒙路", "A002");
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, "2026-11-20 08:00", "6.00", "人民路", "B010");
        // The lot order belongs to another tab and must not appear on the road list.
        server.invoices.addOrder(u, InvoiceHandlers.LOT, "2026-12-02 10:00", "9.00", "北园停车场", null);
        ElectronicInvoiceAreaActivitySub hub = open(0, "getInvoicingPlans");
        View page = page(hub, 0);
        RecyclerView rv = rows(hub, 0);
        assertEquals(5, rv.getAdapter().getItemCount()); // 12月, two orders, 11月, one order

        // Row 1 is the newest order, 3.50.
        tapRow(rv, 1);
        assertEquals("1", text(page, R.id.tx_check_info_count));
        assertEquals("3.50", text(page, R.id.tx_check_info_money));
        page.findViewById(R.id.ll_invoice_all).performClick();
        // Choosing all counts three orders: 3.50 + 2.00 + 6.00 = 11.50.
        assertEquals("3", text(page, R.id.tx_check_info_count));
        assertEquals("11.50", text(page, R.id.tx_check_info_money));
        tapRow(rv, 2);
        // Unchoosing the 2.00 order leaves 9.50.
        assertEquals("9.50", text(page, R.id.tx_check_info_money));
        page.findViewById(R.id.ll_invoice_all).performClick(); // not all chosen: chooses all again
        assertEquals("11.50", text(page, R.id.tx_check_info_money));

        page.findViewById(R.id.btn_invoice_next).performClick();
        ShadowActivity.IntentForResult next = shadowOf(hub).getNextStartedActivityForResult();
        // Started for result with request code 1, which the hub is answered on below.
        assertEquals(1, next.requestCode);
        ElectronicInvoiceInputActivitySub input = Robolectric.buildActivity(ElectronicInvoiceInputActivitySub.class, next.intent).setup().get();
        Host.waitFor("the total", () -> input.etInvoicePrice.getText().toString().equals("11.50元"));
        assertEquals("共3张，查看详情 ", input.textnum.getText().toString());

        input.radioGroup.check(R.id.rb_company);
        input.etInvoiceCompany.setText("沂南某某公司");
        input.etInvoiceEmail.setText("zhangsan@example.com");
        // A company title without a tax code keeps submit disabled; switching to a person with a
        // name enables it.
        assertFalse("a company needs its tax code", input.btnInput.isEnabled());
        input.radioGroup.check(R.id.rb_person);
        input.etInvoiceCompany.setText("张三");
        assertTrue(input.btnInput.isEnabled());
        input.btnInput.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("11.50元", text(confirm.getWindow().getDecorView(), R.id.tx_sec_amount));
        // For a person the confirm dialog hides the tax-code row.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_sec_code).getVisibility());
        confirm.findViewById(R.id.btn_sec_confirm).performClick();
        Host.waitFor("the answer", () -> prompt() != null);
        prompt().findViewById(R.id.prompt_sub).performClick();
        // Confirming the prompt after the server's answer ends the input screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertTrue(input.isFinishing());

        Map<String, Object> invoice = server.invoices.invoices.get(server.invoices.invoices.size() - 1);
        assertEquals("张三", invoice.get("title"));
        assertEquals("11.50", invoice.get("amount"));
        // A personal invoice is stored with invoicetype 0; the company one in the next test gets
        // 1.
        assertEquals(0, invoice.get("invoicetype"));
        // Handing RESULT_OK back to the hub makes it reload. With every order invoiced, the month
        // headers go too, leaving zero rows.
        shadowOf(hub).receiveResult(next.intent, Activity.RESULT_OK, null);
        Host.waitFor("the orders leave the list", () -> rv.getAdapter().getItemCount() == 0);

        // Drops earlier started intents so the only one left comes from the history tap.
        shadowOf(hub).clearNextStartedActivities();
        page.findViewById(R.id.head_right_tv).performClick();
        Intent history = shadowOf(hub).getNextStartedActivity();
        assertEquals(ElectronicInvoiceRecordActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("type", 0));
        assertNull("one history screen", shadowOf(hub).getNextStartedActivity());
        Activity record = Robolectric.buildActivity(ElectronicInvoiceRecordActivity.class, history).setup().get();
        RecyclerView recordRows = ((PullToRefreshRecyclerView) record.findViewById(R.id.ptr_invoice_record)).getRefreshableView();
        Host.waitFor("the history", () -> recordRows.getAdapter().getItemCount() == 1);
        View row = row(recordRows, 0, 2000);
        assertEquals("张三", text(row, R.id.tx_record_title));
        // The history row shows the new invoice's title and its amount with the currency suffix.
        assertEquals("11.50元", text(row, R.id.tx_record_amount));
    }

    @Test
    public void monthCardOrdersAreInvoicedToACompany() throws Exception {
        ParkServer.User u = signIn("13800000112");
        server.invoices.addCardOrder(u, true, "2026-12-03 09:00", "150.00", "沂蒙路");
        // One card order for each value of the boolean, so the list holds two groups of one card
        // each.
        server.invoices.addCardOrder(u, false, "2026-11-03 09:00", "200.00", "北园停车场");
        ElectronicInvoiceAreaActivitySub hub = open(3, "getNoInvoiceCardOrder");
        View page = page(hub, 3);
        RecyclerView rv = rows(hub, 3);
        // 路边月卡, its card, 停车场月卡, its card
        Host.waitFor("the card orders", () -> rv.getAdapter().getItemCount() == 4);
        page.findViewById(R.id.ll_invoice_all).performClick();
        assertEquals("2", text(page, R.id.tx_check_info_count));
        // 150.00 + 200.00 = 350.00 over two orders.
        assertEquals("350.00", text(page, R.id.tx_check_info_money));

        page.findViewById(R.id.btn_invoice_next).performClick();
        ShadowActivity.IntentForResult next = shadowOf(hub).getNextStartedActivityForResult();
        InvoiceInputMonthCardActivity input = Robolectric.buildActivity(InvoiceInputMonthCardActivity.class, next.intent).setup().get();
        Host.waitFor("the total", () -> input.etInvoicePrice.getText().toString().equals("350.00元"));
        input.radioGroup.check(R.id.rb_company);
        input.etInvoiceCompany.setText("沂南某某公司");
        input.etInvoiceEmail.setText("finance@example.com");
        input.etInvoiceCode.setText("91371321MA3C00000X");
        input.btnInput.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The tax code typed for a company reaches the confirm dialog and then the server's
        // taxpayernum.
        assertEquals("91371321MA3C00000X", text(confirm.getWindow().getDecorView(), R.id.tx_sec_code));
        confirm.findViewById(R.id.btn_sec_confirm).performClick();
        Host.waitFor("the answer", () -> prompt() != null);
        prompt().findViewById(R.id.prompt_sub).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());

        Map<String, Object> invoice = server.invoices.invoices.get(server.invoices.invoices.size() - 1);
        assertEquals(1, invoice.get("invoicetype"));
        assertEquals("91371321MA3C00000X", invoice.get("taxpayernum"));
        assertEquals("350.00", invoice.get("amount"));
        shadowOf(hub).receiveResult(next.intent, Activity.RESULT_OK, null);
        Host.waitFor("the cards leave the list", () -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theOrdersBehindTheAmountAreListed() throws Exception {
        ParkServer.User u = signIn("13800000113");
        server.invoices.addOrder(u, InvoiceHandlers.CHARGE, "2026-12-06 19:00", "4.00", "城东充电站", "C07");
        // Two charge orders in one month give a header and two rows.
        server.invoices.addOrder(u, InvoiceHandlers.CHARGE, "2026-12-04 19:00", "5.20", "城东充电站", "C08");
        ElectronicInvoiceAreaActivitySub hub = open(2, "getChargeInvoicingPlans");
        page(hub, 2).findViewById(R.id.ll_invoice_all).performClick();
        tapRow(rows(hub, 2), 1); // every order chosen off again: the month stays marked
        tapRow(rows(hub, 2), 2);
        page(hub, 2).findViewById(R.id.btn_invoice_next).performClick();
        // With nothing chosen, the next step starts no screen and asks for a choice by toast.
        assertNull(shadowOf(hub).getNextStartedActivityForResult());
        assertEquals("请选择开票所需记录", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes taps again

        page(hub, 2).findViewById(R.id.ll_invoice_all).performClick();
        page(hub, 2).findViewById(R.id.btn_invoice_next).performClick();
        ElectronicInvoiceInputActivitySub input = Robolectric.buildActivity(ElectronicInvoiceInputActivitySub.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        // Choosing both again gives 4.00 + 5.20 = 9.20.
        Host.waitFor("the total", () -> input.etInvoicePrice.getText().toString().equals("9.20元"));

        // Tapping the count line opens the list of the chosen orders.
        input.textnum.performClick();
        InvoiceDetail detail = Robolectric.buildActivity(InvoiceDetail.class, shadowOf(input).getNextStartedActivity()).setup().get();
        assertEquals("￥9.20", detail.totalpricetext.getText().toString());
        View row = row(detail.recycle, 1, 2000);
        // Row 1 holds the second order; its type line joins kind, station and code.
        assertEquals("充电 城东充电站 C08", text(row, R.id.type));
        assertEquals("5.20元", text(row, R.id.money));
        // Relies on the real layout done by row() so the edges are measured.
        assertTrue("title and price stand apart", row.findViewById(R.id.money).getLeft() > row.findViewById(R.id.type).getRight());
    }

    @Test
    public void theAmountIsExplainedAndMoreOrdersFollowTheirMonth() throws Exception {
        ParkServer.User u = signIn("13800000114");
        // Eleven orders on successive days of one month, added newest first.
        for (int day = 11; day >= 1; day--)
            server.invoices.addOrder(u, InvoiceHandlers.LOT, "2026-12-" + String.format("%02d", day) + " 08:00", "1.00", "北园停车场", null);
        ElectronicInvoiceAreaActivitySub hub = open(1, "getPloInvoicingPlans");
        RecyclerView rv = rows(hub, 1);
        assertEquals(11, rv.getAdapter().getItemCount()); // the month and its first ten orders
        row(rv, 0, 2000).findViewById(R.id.tx_invoice_apply_tips).performClick();
        // The header's tips link shows the server's DESCRIPTION text in a prompt.
        assertEquals(InvoiceHandlers.DESCRIPTION, text(prompt().getWindow().getDecorView(), R.id.prompt_text));

        // Laying out again at 300 high leaves few rows showing, so scrolling by 5000 reaches the
        // end and asks for the next page.
        row(rv, 0, 300);
        rv.scrollBy(0, 5000); // to the end: the next page
        Host.waitFor("the next page", () -> rv.getAdapter().getItemCount() == 12);
        // The extra row is the oldest order, appended after the first ten.
        assertEquals("2026-12-01 08:00", text(row(rv, 11, 2000), R.id.tx_invoice_time));
    }

    @Test
    public void aDistrictOpensTheInvoicesOfItsOwnOrders() throws Exception {
        ParkServer.User u = signIn("13800000115");
        // Turns the divide-invoice-area switch on in the shared support configuration so the
        // districts screen lists cantons.
        ReflectionHelpers.setField(Configurator.support(), "needDivideInvoiceArea", true); // as a divided city's configure
        server.card.addSection("c1", "城区", "s1", "沂蒙路", "t1", "包月", "150");
        server.card.addSection("c2", "界湖", "s2", "澳柯玛大道", "t2", "包月", "120");
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, "2026-12-05 09:00", "3.50", "沂蒙路", "A001").cantonid = "c1";
        // Each order is tagged with its section's canton, so each district sees only its own.
        server.invoices.addOrder(u, InvoiceHandlers.ROAD, "2026-12-06 09:00", "4.50", "澳柯玛大道", "J001").cantonid = "c2";
        Activity districts = Robolectric.buildActivity(ElectronicInvoiceActivitySub.class).setup().get();
        RecyclerView rv = ((PullToRefreshRecyclerView) districts.findViewById(R.id.ptr_invoice_record)).getRefreshableView();
        Host.waitFor("the districts", () -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1, 2000).performClick();
        Intent intent = shadowOf(districts).getNextStartedActivity();
        // Tapping the second district passes its canton id to the hub.
        assertEquals("c2", intent.getStringExtra("cantonid"));

        server.calls.clear();
        ElectronicInvoiceAreaActivitySub hub = Robolectric.buildActivity(ElectronicInvoiceAreaActivitySub.class, intent).setup().get();
        assertEquals("界湖", ((TextView) hub.findViewById(R.id.head_title)).getText().toString());
        // The two items are that district's month header and its single order.
        Host.waitFor("the district's orders", () -> rows(hub, 0) != null && rows(hub, 0).getAdapter().getItemCount() == 2);
        // The order row shows the 4.50 price of that district's order.
        assertEquals("4.50元", text(row(rows(hub, 0), 1, 2000), R.id.tx_invoice_park_price));
    }
}
