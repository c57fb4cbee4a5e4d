/*
 * Tests the refund screens against a ParkServer started once with one user. The first test fills
 * in and submits a refund application, opens its detail and cancels it. It checks the stored
 * fields and the cancelled status. The second test signs in a second user with two seeded refunds.
 * It checks the record list's total, the row order and the status carried into the detail intent.
 * Each step builds the next activity from the intent the current one started.
 */
package com.lanlatro.epark.refund.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.WalletHandlers;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {
    private static ParkServer server;
    /**
     * Shared by both tests and created once with the server.
     */
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000008", "李四", "80");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Picks the bank at index in the picker the bank row opens. */
    private static void pickBank(RefundActivity activity, int index) {
        activity.findViewById(R.id.bankname).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ((NumberPicker) content.getChildAt(1)).setValue(index);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void applyShowsTheDetailAndCancelEndsIt() throws Exception {
        // Set in each test because the other test signs a different user in.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class).setup().get();
        assertEquals(user.phone, ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        View submit = activity.findViewById(R.id.submit);
        // Index 4 is the bank the following assertion expects.
        pickBank(activity, 4);
        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.bankname)).getText().toString());
        ((EditText) activity.findViewById(R.id.banknum)).setText("6214830000000001");
        // With the amount still empty, submit stays disabled.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.amount)).setText("30.5");
        // the prefilled name counts as entered
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.logoff_reason)).setText("不再使用");
        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks are debounced until the next frame
        submit.performClick();

        // A successful submit finishes the form and starts the detail screen.
        Host.waitFor("the detail", activity::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // The newest application is the last one in the server's list.
        WalletHandlers.Refund refund = server.wallet.refunds.get(server.wallet.refunds.size() - 1);
        assertEquals("李四|6214830000000001|招商银行|不再使用", refund.name + "|" + refund.account + "|" + refund.bank + "|" + refund.reason);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // A fresh application reaches the detail screen with status 1.
        assertEquals(1, detail.getIntExtra("status", 0));
        assertEquals(refund.id, detail.getStringExtra("orderid"));

        RefundDetailActivity shown = Robolectric.buildActivity(RefundDetailActivity.class, detail).setup().get();
        shown.findViewById(R.id.cancelbutton).performClick();
        Host.waitFor("the cancel", shown::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancel changes the server's record, not only the screen.
        assertEquals(WalletHandlers.REFUND_CANCELLED, refund.status);
    }

    @Test
    public void recordListShowsTheApplicationsWithTheirTotal() throws Exception {
        // A separate user, so the list holds only the two refunds seeded below.
        ParkServer.User other = server.addUser("13800000009", "赵六", "100");
        SettingPreferences.getInstance().setUser(other.id, other.phone, other.name);
        WalletHandlers.Refund first = new WalletHandlers.Refund(other, 1000, "赵六", "6214830000000002", "工商银行", null);
        server.wallet.refunds.add(first);
        // The first application is refused. The second, 2550 fen, stays pending.
        server.wallet.decideRefund(first.id, false);
        server.wallet.refunds.add(new WalletHandlers.Refund(other, 2550, "赵六", "6214830000000002", "工商银行", null));
        RefundActivity apply = Robolectric.buildActivity(RefundActivity.class).setup().get();
        apply.findViewById(R.id.head_right_text).performClick();
        RefundRecordActivity records = Robolectric.buildActivity(RefundRecordActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) records.findViewById(R.id.recharge_refresh_ptr_listview)).getRefreshableView();
        Host.waitFor("the records", () -> list.getAdapter().getItemCount() == 2);
        // 10.00 + 25.50 = 35.50, so the refused application still counts toward the total.
        assertEquals("35.50", ((TextView) records.findViewById(R.id.tx_consume)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Rows run newest first. Row 0 is the 25.50 application and row 1 is the refused one.
        assertEquals("-25.50元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money_amount)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        // Tapping the refused row passes its status and order id to the detail screen.
        assertEquals(WalletHandlers.REFUND_REFUSED, detail.getIntExtra("status", 0));
        assertEquals(first.id, detail.getStringExtra("orderid"));
    }
}
