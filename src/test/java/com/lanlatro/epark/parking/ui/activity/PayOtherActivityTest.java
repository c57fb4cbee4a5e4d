/*
 * Covers paying another person's parking by plate number. One owner has two road records on one
 * plate still owing money, and a payer with a 10-yuan balance looks the plate up. The payer pays
 * one record from the balance, sends the other to WeChat, and then finds the paid one in the
 * history. ShadowWechatPayHelper stands in for the WeChat call and keeps the last request in its
 * static sent field. row() and count() reach the RecyclerView inside the pull-to-refresh wrapper.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.RecordHandlers;
import com.lanlatro.epark.server.RoadHandlers;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.view.ListPayTypeView;
import com.lanlatro.epark.wxapi.ShadowWechatPayHelper;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWechatPayHelper.class)
public class PayOtherActivityTest {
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
     * Returns the item view at a position. The RecyclerView is measured and laid out at a fixed
     * 480×4000 size first, because view holders only exist after a layout pass and
     * findViewHolderForAdapterPosition would otherwise return null.
     */
    private static View row(Activity act, int listId, int position) {
        RecyclerView list = ((PullToRefreshRecyclerView) act.findViewById(listId)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, which reflects loaded data even for rows that are not laid out.
     */
    private static int count(Activity act, int listId) {
        return ((PullToRefreshRecyclerView) act.findViewById(listId)).getRefreshableView().getAdapter().getItemCount();
    }

    @Test
    public void anotherPlatesUnpaidOrderIsPaidAndShowsInTheHistory() throws Exception {
        ParkServer.User owner = server.addUser("13800000151", "车主", "0");
        // A balance of "10" becomes 1000 fen, which the balance assertions below count down from.
        ParkServer.User payer = server.addUser("13800000152", "代缴人", "10");
        server.road.berths.put("B151", "沂河路");
        // This record is 30 minutes with 2 yuan owing and is left for the WeChat attempt; its
        // paytime is checked later.
        RecordHandlers.Record byWeChat = server.records.leave(server.road.park(owner.id, "B151", "鲁Q15101"), 30, "2");
        // This record owes 4 yuan with 1 yuan already paid, so 3 yuan remains; that is the ￥3.00
        // shown on row 1 and the amount taken from the balance.
        RoadHandlers.Order prepaid = server.road.park(owner.id, "B151", "鲁Q15101");
        prepaid.paid = BigDecimal.ONE;
        server.records.leave(prepaid, 60, "4");
        SettingPreferences.getInstance().setUser(payer.id, payer.phone, payer.name);

        AppFunctionUtil.swithNativePage(RuntimeEnvironment.application, MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER);
        Intent started = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        PayOtherActivity act = Robolectric.buildActivity(PayOtherActivity.class, started).setup().get();
        ((EditText) act.findViewById(R.id.et_pay_other_plate)).setText("鲁q15101");
        act.findViewById(R.id.btn_pay_other_query).performClick();
        Host.waitFor("the unpaid orders", () -> count(act, R.id.ptr_pay_other) == 2);
        View row = row(act, R.id.ptr_pay_other, 1);
        assertEquals("￥3.00", ((TextView) row.findViewById(R.id.tx_pay_other_should_pay)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.layout_pay_other_plate_type).getVisibility());

        row.performClick();
        // The pay screen is started for a result with the pay-other request code, which is how the
        // list later learns to reload.
        ShadowActivity.IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(PayActivity.INTENT_FROM_FLAG_PAY_OTHER, pay.requestCode);
        Activity payAct = Robolectric.buildActivity(PaySubActivity.class, pay.intent).setup().get();
        // Submitting before the balance has loaded would not pay from it, so the test waits for
        // the balance first.
        Host.waitForBalance(payAct);
        payAct.findViewById(R.id.pay_submit).performClick();
        // The payment finishes with a prompt dialog; the wait also needs its confirm button to
        // exist before the test clicks it.
        Host.waitFor("the payment", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_sub).performClick();
        assertTrue(payAct.isFinishing());
        // The balance drops from 1000 fen by 300 fen, leaving 700.
        assertEquals(700, payer.balanceFen);
        // Robolectric does not pass the result between separately built activities, so the test
        // delivers RESULT_OK itself; that makes the list query again and drop the paid record.
        shadowOf(act).receiveResult(pay.intent, Activity.RESULT_OK, null);
        Host.waitFor("the list without it", () -> count(act, R.id.ptr_pay_other) == 1);

        // The other one by WeChat: the pay parameters come back and it stays unpaid.
        ShadowWechatPayHelper.sent = null;
        row(act, R.id.ptr_pay_other, 0).performClick();
        Activity weChat = Robolectric.buildActivity(PaySubActivity.class, shadowOf(act).getNextStartedActivityForResult().intent).setup().get();
        Host.waitForBalance(weChat);
        // Checking item 1 selects the WeChat pay type before submit.
        weChat.<ListPayTypeView>findViewById(R.id.pay_type_list).getListView().setItemChecked(1, true);
        weChat.findViewById(R.id.pay_submit).performClick();
        Host.waitFor("the WeChat request", () -> ShadowWechatPayHelper.sent != null);
        assertEquals("wxparkstandin", ShadowWechatPayHelper.sent.appId);
        // A WeChat request only returns pay parameters: the balance stays at 700 and the record
        // keeps a zero paytime.
        assertEquals(700, payer.balanceFen);
        assertEquals(0, byWeChat.paytime);

        act.findViewById(R.id.tx_pay_other_history).performClick();
        Activity history = Robolectric.buildActivity(PayOtherHistoryActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        // The history holds only the record paid from the balance, shown with its plate, place and
        // 3.00-yuan amount.
        Host.waitFor("the history", () -> count(history, R.id.ptr_pay_other_history) == 1);
        View paid = row(history, R.id.ptr_pay_other_history, 0);
        assertEquals("鲁Q15101", ((TextView) paid.findViewById(R.id.tx_record_plate)).getText().toString());
        assertEquals("沂河路 3.00元", ((TextView) paid.findViewById(R.id.record_place)).getText() + " "
                + ((TextView) paid.findViewById(R.id.record_amount)).getText());
    }

    @Test
    public void anEmptyPlateAsksForOneAndAPlateWithoutOrdersShowsTheEmptyView() throws Exception {
        PayOtherActivity act = Robolectric.buildActivity(PayOtherActivity.class).setup().get();
        // The call count is taken before the click to show that an empty plate is rejected without
        // any request.
        int calls = server.calls.size();
        act.findViewById(R.id.btn_pay_other_query).performClick();
        assertEquals(act.getString(R.string.pay_other_plate_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());
        ((EditText) act.findViewById(R.id.et_pay_other_plate)).setText("鲁Q99999");
        act.findViewById(R.id.btn_pay_other_query).performClick();
        Host.waitFor("the empty view", () -> act.findViewById(R.id.pay_other_no_data).getVisibility() == View.VISIBLE);
    }
}
