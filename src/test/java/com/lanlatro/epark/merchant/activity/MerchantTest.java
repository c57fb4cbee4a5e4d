/*
 * Drives the merchant screens end to end against a local park server that holds one merchant
 * account, with a balance of 100 and one park selling ticket t1 at 2.5. One test buys tickets
 * through the park list, ticket list and balance payment, then checks the buy record. The other
 * gives a ticket to a plate and opens the park's QR code. Helpers fetch the merchant record from
 * the server, launch each activity an earlier one started (Robolectric only records a started
 * intent), lay out list rows and close the prompt dialog.
 */
package com.lanlatro.epark.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.server.MerchantHandlers;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    private static ParkServer server;
    private static ParkServer.User user;
    private static MerchantHandlers.Merchant merchant;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The user's "100" is checked later as 10000 fen, so the balance is in yuan with two
        // decimals.
        user = server.addUser("13800000061", "商户", "100");
        merchant = server.merchant.addMerchant(user.phone, "c1");
        server.merchant.addPark("p1", "沂南商场停车场", "c1", "t1", "2元停车券", "2.5");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The merchant of the signed-in user, as getMerchantByUserPhone answers it. */
    private static MerchantInfo merchantInfo() {
        // The request goes out as the signed-in user, so this sets the user before building it.
        // getMerchantByUserPhone is then sent with the same signed parameters the app uses, and
        // toBlocking().first() waits on the single answer.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getMerchantByUserPhone");
        map.put("tel", user.phone);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)
                .getMerchantByUserPhone(MajorEx.securityKeyMethodEnc(map)).toBlocking().first();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Setting the class gives a bare Intent, or one read from a started activity, a component
        // that buildActivity can launch.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the screen started a different activity than the step expects, rather
        // than later with a missing view.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Row i of the list, once the list holds more than i rows. */
    public static View row(Activity a, int listId, int i) throws InterruptedException {
        RecyclerView rv = a.<PullToRefreshRecyclerView>findViewById(listId).getRefreshableView();
        // The rows come from a server call, so this waits until row i exists in the adapter.
        Host.waitFor("row " + i, () -> rv.getAdapter().getItemCount() > i);
        // An exact 480×2000 measure and layout make the RecyclerView attach its rows, so index i
        // must fit within those 2000 px.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.getChildAt(i);
    }

    /** Closes the message dialog with its button. */
    public static void confirmDialog() throws InterruptedException {
        // A one-element array lets the lambda hand back the dialog it found. The loop keeps the
        // last showing PromptDialog in shown order.
        Dialog[] prompt = new Dialog[1];
        Host.waitFor("the message", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof PromptDialog && d.isShowing())
                    prompt[0] = d;
            return prompt[0] != null;
        });
        prompt[0].findViewById(R.id.prompt_sub).performClick();
        // Runs whatever the button click posted, such as the next activity start, before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyTicketsFromTheBalanceThenSeeTheRecord() throws Exception {
        // The ticket count may already have changed in the other test, so the check below is
        // relative to this value.
        int held = merchant.cansell.getOrDefault("t1", 0);
        MerchantActivity home = start(MerchantActivity.class, new Intent().putExtra("data", merchantInfo()));
        home.findViewById(R.id.buy).performClick();
        Merchant_ParkList parks = next(home, Merchant_ParkList.class);
        row(parks, R.id.merchant_recycler_view, 0).performClick();
        MerchantParkingTicketActivity tickets = next(parks, MerchantParkingTicketActivity.class);
        row(tickets, R.id.merchant_recycler_view, 0).performClick();
        tickets.findViewById(R.id.month_card_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two taps raise the count from 1 to 3, so the total reads 3 × 2.5 = 7.50元. The server
        // then adds 3 to t1 and takes 750 fen from the balance.
        tickets.findViewById(R.id.month_card_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7.50元", ((TextView) tickets.findViewById(R.id.unitprice)).getText().toString());
        tickets.findViewById(R.id.confirm).performClick();

        PaySubActivity pay = next(tickets, PaySubActivity.class);
        // Pays only once the balance has loaded, so the submit does not run against an empty
        // balance.
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        confirmDialog();
        assertEquals(held + 3, (int) merchant.cansell.get("t1"));
        assertEquals(10000 - 750, user.balanceFen);
        next(pay, MerchantBuySuccess.class);

        MerchantBuyRecordListActivity records = start(MerchantBuyRecordListActivity.class, new Intent());
        // Strips everything but digits and dots, so only the amount of the newest record is
        // compared.
        assertEquals("7.50", ((TextView) row(records, R.id.merchant_recycler_view, 0).findViewById(R.id.total)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void sendTicketsToAPlateAndShowTheQrCode() throws Exception {
        // Sets the count directly so that this test does not depend on whether the buy test ran
        // first.
        merchant.cansell.put("t1", 2);
        SendCouponActivity send = start(SendCouponActivity.class, new Intent().putExtra("data", merchantInfo()));
        row(send, R.id.ptr, 0).performClick();
        // Lays the list out again after the click, so the views the selection changed are current
        // when the counts are read.
        row(send, R.id.ptr, 0);
        TextView held = send.findViewById(R.id.ticketnum1);
        assertEquals("可赠送：2张", held.getText().toString());

        send.findViewById(R.id.sendcoupon).performClick();
        Host.waitFor("the refusal", () -> "请输入车牌号或手机号".equals(ShadowToast.getTextOfLatestToast()));
        // An empty target is refused on the device and the server count stays at 2.
        assertEquals(2, (int) merchant.cansell.get("t1"));

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) send.findViewById(R.id.autocomplete)).setText("鲁qa1234");
        send.findViewById(R.id.sendcoupon).performClick();
        // The counts update only after the server answers, so the held count is polled. A
        // successful gift moves one ticket from giftable to given.
        Host.waitFor("the counts", () -> "可赠送：1张".equals(held.getText().toString()));
        assertEquals("已赠送：1张", ((TextView) send.findViewById(R.id.ticketnums1)).getText().toString());
        // The plate was typed in lower case but is recorded upper-cased, paired with the ticket
        // id.
        assertEquals("鲁QA1234:t1", merchant.gifts.get(merchant.gifts.size() - 1));

        row(send, R.id.ptr, 0);
        shadowOf(Looper.getMainLooper()).idle();
        send.findViewById(R.id.qrbutton).performClick();
        MerchantQRCodeActivity qr = next(send, MerchantQRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.qrimage);
        // The QR image is set asynchronously, so the drawable is polled before the park name is
        // checked.
        Host.waitFor("the QR code", () -> image.getDrawable() != null);
        assertEquals("沂南商场停车场", ((TextView) qr.findViewById(R.id.parkplace)).getText().toString());
        assertNotNull(image.getDrawable());
    }
}
