package com.lanlatro.epark.arrears.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.server.ArrearsHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.ListPayTypeView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArrearsPaymentActivityTest {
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
     * RecyclerView binds rows only during layout, so the list is measured and laid out at 480 by
     * 4000 px before each lookup. Without that, findViewHolderForAdapterPosition can return null.
     */
    private static CheckBox row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_arrears_payment_carnumber);
    }

    @Test
    public void selectSomeOrAllTheTotalFollowsAndTheBalancePaysThem() throws Exception {
        ParkServer.User user = server.addUser("13800000101", "王五", "50");
        // Stores the user locally as signed in, so the app makes its requests for this user.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        ArrearsHandlers.Arrear a1 = server.arrears.add(user, "鲁Q10001", "A001", "10", null, null);
        ArrearsHandlers.Arrear a2 = server.arrears.add(user, "鲁Q10002", "A002", "20", "0.8", "1.50");
        ArrearsHandlers.Arrear a3 = server.arrears.add(user, "鲁Q10003", "A003", "5.5", null, null);

        Activity act = Robolectric.buildActivity(ArrearsPaymentActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.arrears_payment_list);
        CheckBox all = act.findViewById(R.id.arrears_payment_check_all);
        TextView amount = act.findViewById(R.id.arrears_payment_amount);
        Host.waitFor("the arrears", () -> list.getAdapter().getItemCount() == 3);
        // The list shows the last added arrear first: row 0 is A003, row 1 is A002 and row 2 is
        // A001, the same order as the ids sent below.
        assertEquals("鲁Q10003", row(list, 0).getText().toString());

        row(list, 0).performClick();
        assertEquals("合计：5.50元", amount.getText().toString());
        assertFalse(all.isChecked());
        all.performClick();
        // With all three rows checked, 31.50 = 5.50 + 16.00 + 10.00. Row 1 counts 16.00, as the
        // drop to 15.50 below shows.
        assertEquals("合计：31.50元", amount.getText().toString());
        assertTrue(row(list, 1).isChecked());
        // Unchecking a row unchecks "select all", and checking it again checks it.
        row(list, 1).performClick();
        assertEquals("合计：15.50元", amount.getText().toString());
        assertFalse(all.isChecked());
        row(list, 1).performClick();
        assertTrue(all.isChecked());

        act.findViewById(R.id.arrears_payment_submit).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
        // The pay screen is started for result with code 260. The ids go into its intent in list
        // order, joined by commas.
        assertEquals(260, pay.requestCode);
        assertEquals("O3,O2,O1", pay.intent.getStringExtra("orderids"));
        assertEquals("A3,A2,A1", pay.intent.getStringExtra("arrearids"));
        // The pay screen is built from that very intent, so it gets the same ids. The wait holds
        // until its first pay type shows the balance of 50.
        Activity payAct = Robolectric.buildActivity(PaySubActivity.class, pay.intent).setup().get();
        ListView types = ((ListPayTypeView) payAct.findViewById(R.id.pay_type_list)).getListView();
        Host.waitFor("the balance", () -> types.getAdapter().getItem(0).toString().contains("50"));
        payAct.findViewById(R.id.pay_submit).performClick();
        // Paying ends with a prompt dialog. Clicking its prompt_sub button is what lets the pay
        // screen finish with RESULT_OK.
        Host.waitFor("the payment", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub).performClick();
        assertTrue(payAct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payAct).getResultCode());
        // The balance is kept in fen: 5000 − 3150 = 1850, so the whole 31.50 came from the wallet.
        assertEquals(1850, user.balanceFen);
        assertTrue(a1.paid && a2.paid && a3.paid);

        // Hands the pay screen's result back to the list screen, which then reloads and shows its
        // empty view.
        shadowOf(act).receiveResult(pay.intent, Activity.RESULT_OK, null);
        Host.waitFor("the emptied list", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, act.findViewById(R.id.arrears_payment_empty).getVisibility());
    }
}
