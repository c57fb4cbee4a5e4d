/*
 * Robolectric tests that drive the wallet, recharge, details and refund screens against a local
 * ParkServer, checking both what the screens show and what the server records. The server is
 * started once for the class. Before each test a new user is signed in. Each test seeds wallet
 * records through server.wallet, opens a screen, and waits with Host.waitFor for its background
 * requests. It then moves on by building the next activity from the intent the previous one
 * started. WeChat payment goes through ShadowWechatPayHelper, whose sent field holds the PayReq
 * the app built.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.pub.yichang.cmbapi.CMBPayEntryActivity;
import com.lanlatro.epark.pub.yichang.cmbapi.CMBWebActivity;
import com.lanlatro.epark.pub.yinan.wxapi.WXPayEntryActivity;
import com.lanlatro.epark.refund.ui.activity.RefundActivity;
import com.lanlatro.epark.refund.ui.activity.RefundDetailActivity;
import com.lanlatro.epark.refund.ui.activity.RefundRecordActivity;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.WalletHandlers;
import com.lanlatro.epark.wxapi.ShadowWechatPayHelper;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWechatPayHelper.class)
public class WalletActivityTest {
    /**
     * Shared by every test in the class. Its users list and calls log keep growing across tests.
     */
    private static ParkServer server;
    private ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The phone number is kept unique by counting the users already on the server. With three
        // users present it becomes 13900001003. The starting balance of 80 is what the balance
        // assertions build on.
        user = server.addUser("1390000" + (1000 + server.users.size()), "王五", "80");
        // Stores the user in the app's preferences so the screens' requests carry this user's id.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The wallet as AppFunctionUtil.toWallet opens it. */
    private static WalletActivity openWallet(Intent intent) throws Exception {
        // Clears the log so the wait below only passes on requests made by this wallet instance,
        // not by screens opened earlier.
        server.calls.clear();
        WalletActivity wallet = (WalletActivity) Robolectric.buildActivity(Subclass.getClass(WalletActivity.class), intent).setup().get();
        // The wallet loads its limits and its refund state with separate requests. Both must reach
        // the server before the views can be checked.
        Host.waitFor("the balance and refund state", () -> server.calls.contains("getRechargeLimit") && server.calls.contains("getRefundMoney"));
        // Runs the main-thread work the responses posted, so the views hold the loaded values when
        // the wallet is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return wallet;
    }

    /** The recharge screen, as the wallet's button opens it, with the amount typed and the channel picked. */
    private static RechargeActivity recharge(String amount, int channel) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Subclass.getClass(RechargeActivity.class));
        // The intent names the class from Subclass.getClass, but the activity actually built is
        // RechargeSubActivity.
        RechargeActivity activity = Robolectric.buildActivity(RechargeSubActivity.class, open).setup().get();
        RecyclerView channels = activity.findViewById(R.id.recharge_recycler_view);
        // Two channel rows are expected before any selection. The limits text comes from the
        // server, and its 1.00 minimum is what amountOutsideTheLimitsIsRefused relies on.
        Host.waitFor("the channels", () -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 2);
        Host.waitFor("the limits", () -> text(activity, R.id.recharge_tips).equals("单笔充值1.00-5000.00元"));
        // Channel 0 keeps the default selection. Any other value first clicks the extend layout in
        // row 1 to reveal more channels. It then clicks the row at that index. RecyclerView only
        // creates rows during layout, so each getChildAt follows a measure and layout.
        if (channel > 0) {
            channels.measure(0, 0);
            channels.layout(0, 0, 1000, 2000);
            channels.getChildAt(1).findViewById(R.id.item_pay_extend_layout).performClick();
            // The list is laid out again because the expansion added rows that do not exist until
            // the next layout.
            channels.measure(0, 0);
            channels.layout(0, 0, 1000, 2000);
            channels.getChildAt(channel).performClick();
        }
        EditText input = activity.findViewById(R.id.recharge_amount_input);
        input.requestFocus();
        input.setText(amount);
        return activity;
    }

    @Test
    public void walletShowsTheFrozenAmountUntilThePendingRefundIsCancelled() throws Exception {
        // The refund is held in fen: 3050 fen shows as a frozen amount of 30.50.
        server.wallet.refunds.add(new WalletHandlers.Refund(user, 3050, "王五", "6214830000000001", "招商银行", null));
        WalletActivity wallet = openWallet(new Intent());
        assertEquals("80.00", text(wallet, R.id.wallet_balance));
        // The tips text is filled in after the balance, so it is waited for before its exact
        // content is compared.
        Host.waitFor("the frozen amount", () -> text(wallet, R.id.wallet_tips).length() > 0);
        assertEquals("已冻结金额：30.50 元", text(wallet, R.id.wallet_tips));

        // the pending refund is reached through 问题反馈 → 反馈记录 and cancelled there
        wallet.findViewById(R.id.head_right_texts).performClick();
        // The confirm button of the dialog opened by the header button leads to the refund screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.gps_ok).performClick();
        Host.waitFor("the refund screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        RefundActivity apply = Robolectric.buildActivity(RefundActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        apply.findViewById(R.id.head_right_text).performClick();
        RefundRecordActivity records = Robolectric.buildActivity(RefundRecordActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) records.findViewById(R.id.recharge_refresh_ptr_listview)).getRefreshableView();
        // The single row is the pending refund seeded at the start of the test.
        Host.waitFor("the records", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.cancelbutton).performClick();
        // The detail screen finishes only after the server accepts the cancel.
        Host.waitFor("the cancel", detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // A new wallet instance re-reads the refund state. With nothing frozen, the tips view is
        // hidden.
        WalletActivity again = openWallet(new Intent());
        Host.waitFor("the released amount", () -> again.findViewById(R.id.wallet_tips).getVisibility() == View.GONE);
    }

    @Test
    public void detailsListTotalsAndLoadMore() throws Exception {
        // The seed is a 10.00 refund that is approved, a 50.00 recharge that is completed, and ten
        // spends of 1.5. That makes twelve entries in all.
        WalletHandlers.Refund refund = new WalletHandlers.Refund(user, 1000, "王五", "6214830000000001", "招商银行", null);
        server.wallet.refunds.add(refund);
        server.wallet.decideRefund(refund.id, true);
        WalletHandlers.Recharge paid = new WalletHandlers.Recharge(user, 5000, "3");
        server.wallet.recharges.put(paid.id, paid);
        server.wallet.completeRecharge(paid.id);
        for (int i = 0; i < 10; i++)
            server.wallet.spend(user, "1.5", "停车缴费");
        RefreshRechargeActivity details = Robolectric.buildActivity(RefreshRechargeActivity.class).setup().get();
        PullToRefreshRecyclerView list = details.findViewById(R.id.recharge_refresh_ptr_listview);
        // Ten rows make up the first page. The consume total is 10 × 1.5 = 15.00, and the approved
        // refund is not counted in it.
        Host.waitFor("the first page", () -> list.getRefreshableView().getAdapter().getItemCount() == 10);
        assertEquals("50.00", text(details, R.id.tx_recharge_total));
        assertEquals("15.00", text(details, R.id.tx_consume_total));
        // Calls the list's onReachEnd through reflection to load the next page without simulating
        // a scroll.
        ReflectionHelpers.callInstanceMethod(com.szchmtech.erefreshlib.library.PullToRefreshBase.class, list, "onReachEnd");
        Host.waitFor("the second page", () -> list.getRefreshableView().getAdapter().getItemCount() == 12);
        RecyclerView rows = list.getRefreshableView();
        rows.measure(0, 0);
        // A 5000-pixel height lets all twelve rows be bound, so index 10 exists. That row is the
        // 50.00 recharge.
        rows.layout(0, 0, 1000, 5000);
        assertEquals("+50.00元", ((TextView) rows.getChildAt(10).findViewById(R.id.tv_money_amount)).getText().toString());
    }

    @Test
    public void amountOutsideTheLimitsIsRefused() throws Exception {
        // 0.5 is below the 1.00 minimum. The click is refused locally and no order reaches the
        // server.
        RechargeActivity activity = recharge("0.5", 0);
        activity.findViewById(R.id.recharge_btn).performClick();
        assertEquals("充值金额不得少于1.0元!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.wallet.lastRecharge());
    }

    @Test
    public void weChatRechargeRaisesTheBalanceOnceWeChatAnswers() throws Exception {
        // The amount is left empty so the preset row fills it. Preset row 2 is the one that writes
        // 100.00.
        RecyclerView amounts = recharge("", 0).findViewById(R.id.amount_recycler_view);
        RechargeActivity activity = (RechargeActivity) amounts.getContext();
        amounts.measure(0, 0);
        amounts.layout(0, 0, 1000, 1000);
        amounts.getChildAt(2).performClick();
        assertEquals("100.00", text(activity, R.id.recharge_amount_input));
        activity.findViewById(R.id.recharge_btn).performClick();

        // The shadow captures the PayReq instead of handing it to WeChat.
        Host.waitFor("the pay request", () -> ShadowWechatPayHelper.sent != null);
        PayReq req = ShadowWechatPayHelper.sent;
        WalletHandlers.Recharge order = server.wallet.lastRecharge();
        assertEquals("wx" + order.id, req.prepayId);
        assertEquals(32, req.sign.length());

        // The backend is told first, so the wallet opened afterwards reads 80 + 100 = 180.00.
        server.wallet.completeRecharge(order.id); // WeChat tells the backend
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is the success answer that makes the recharge screen finish and open the
        // wallet.
        resp.errCode = 0;
        entry.onResp(resp); // and answers the app
        Host.waitFor("the wallet", activity::isFinishing);
        Intent toWallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(order.id, toWallet.getStringExtra(WalletActivity.EXTRA_RECHARGE_ID));
        assertEquals("180.00", text(openWallet(toWallet), R.id.wallet_balance));
    }

    @Test
    public void cmbRechargeOpensTheBankPageAndHandlesTheReturn() throws Exception {
        // Amount 20 with channel row 2, which is reachable only after the extend row has been
        // expanded.
        RechargeActivity activity = recharge("20", 2);
        activity.findViewById(R.id.recharge_btn).performClick();
        // The bank page is started through the application rather than the activity, so the
        // application's shadow holds the intent.
        Host.waitFor("the bank page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CMBWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.root() + "/cmb/pay", page.getStringExtra("url"));
        WalletHandlers.Recharge order = server.wallet.lastRecharge();
        assertTrue(page.getStringExtra("json").contains(order.id));

        server.wallet.completeRecharge(order.id);
        // Building CMBPayEntryActivity with this VIEW intent is the return from the bank. It makes
        // the recharge screen finish. The balance then reads 80 + 20 = 100.00.
        Robolectric.buildActivity(CMBPayEntryActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("yinanparkingcmb://"))).setup();
        Host.waitFor("the wallet", activity::isFinishing);
        Intent toWallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(order.id, toWallet.getStringExtra(WalletActivity.EXTRA_RECHARGE_ID));
        assertEquals("100.00", text(openWallet(toWallet), R.id.wallet_balance));
    }
}
