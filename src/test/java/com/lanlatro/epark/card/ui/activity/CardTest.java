/*
 * Drives the monthly-card screens end to end under Robolectric against a local ParkServer. The
 * server is started once for the class and seeded with one user, one plate, one road section and
 * one parking lot. The tests apply for a road card and pay it from the balance, see a renewal
 * blocked by an unpaid arrear and then allowed, and find a lot by search, apply for its card, pay
 * it and open its details. Each screen after the first is started from the intent its predecessor
 * fired, after its target class is checked, so a wrong navigation fails at the step where it
 * happens.
 */
package com.lanlatro.epark.card.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.google.gson.Gson;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.merchant.activity.MerchantTest;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.server.ArrearsHandlers;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.PlateHandlers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The first test pays two months at 100 and expects this balance to end at zero.
        user = server.addUser("13800000081", "赵六", "200");
        server.card.addSection("c1", "城区", "s1", "人民路", "ct1", "普通月卡", "100");
        // The plate goes straight into the server's map under the user's id, so the apply screens
        // find it without going through plate binding.
        PlateHandlers.Plate p = new PlateHandlers.Plate();
        p.id = "p1";
        p.user = user.id;
        p.carnumber = "鲁Q12345";
        p.carplatecolor = "1";
        p.isverified = "4";
        server.plates.plates.put(p.id, p);
        // The only lot, so the search test can wait for exactly one result.
        server.card.addLot("L1", "pc1", "沂南汽车站停车场", "lt1", "停车场月卡", "80");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // ButterKnife's debouncing listener clears this static flag on a click and sets it again
        // from a posted task. Forcing it on keeps a click left over from an earlier test from
        // swallowing the first tap of this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Signing in here makes every screen request data as the seeded user.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /**
     * Setting the class on the intent lets a blank intent, or one taken from another screen, be
     * used; setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Consumes the next started activity of from. The caller must know one was started, otherwise
     * the intent is null and getComponent throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Needs an AlertDialog among the shown dialogs. The loop keeps the last one, clicks its first
     * item and idles the main looper so the click's handlers run before returning.
     */
    private static void pickFirst() {
        // The choices, though a loading dialog may have come up after them.
        AlertDialog choices = null;
        for (Object d : ShadowDialog.getShownDialogs())
            choices = d instanceof AlertDialog ? (AlertDialog) d : choices;
        choices.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyForARoadCardPayItFromTheBalanceAndSeeItListed() throws Exception {
        CardApplyActivity apply = start(CardApplyActivity.class, new Intent());
        TextView plate = apply.findViewById(R.id.card_apply_plate);
        // The canton tap needs the private cantons list loaded, so the wait reads it by reflection
        // along with the plate text.
        Host.waitFor("the plates and cantons", () -> "鲁Q12345".equals(plate.getText().toString())
                && !((java.util.List<?>) ReflectionHelpers.getField(apply, "cantons")).isEmpty());
        apply.findViewById(R.id.card_apply_canton).performClick();
        pickFirst();
        // Choosing the first section loads its card type, whose unit price of 100 for one month
        // becomes the amount.
        MerchantTest.row(apply, R.id.card_apply_sections, 0).performClick();
        TextView amount = apply.findViewById(R.id.card_apply_amount);
        Host.waitFor("the card type", () -> "100.00元".equals(amount.getText().toString()));
        apply.findViewById(R.id.card_apply_plus).performClick();
        // The plus button adds a month: 100.00 becomes 200.00.
        assertEquals("200.00元", amount.getText().toString());
        ((EditText) apply.findViewById(R.id.card_apply_name)).setText("赵六");
        ((EditText) apply.findViewById(R.id.card_apply_phone)).setText(user.phone);
        apply.findViewById(R.id.card_apply_submit).performClick();
        // The card is created on the server before the pay screen starts, so the two are awaited
        // separately.
        Host.waitFor("the card", () -> !server.card.cards.isEmpty());

        Host.waitFor("the pay screen", () -> shadowOf(apply).peekNextStartedActivity() != null);
        PaySubActivity pay = next(apply, PaySubActivity.class);
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        MerchantTest.confirmDialog();
        Map<String, Object> card = server.card.cards.values().iterator().next();
        // After confirming, the card's status becomes "2" and the 200 balance is spent in full.
        assertEquals("2", card.get("cardstatus"));
        assertEquals(0, user.balanceFen);

        // A paid card leads on to the card list, where its row offers renewal.
        CardActivity cards = next(pay, CardActivity.class);
        TextView listed = (TextView) MerchantTest.row(cards, R.id.card_recycler_view, 0).findViewById(R.id.item_card_plate);
        assertEquals("鲁Q12345", listed.getText().toString());
        assertEquals("续费", ((TextView) MerchantTest.row(cards, R.id.card_recycler_view, 0).findViewById(R.id.item_card_btn)).getText().toString());
    }

    @Test
    public void arrearsStopTheRenewalOtherwiseTheDetailsRenewForAMonth() throws Exception {
        // Empties the cards left by the first test so row 0 is the card built here.
        server.card.cards.clear();
        Map<String, Object> card = new java.util.LinkedHashMap<>();
        card.put("id", "950");
        card.put("mebid", user.id);
        card.put("carnumber", "鲁Q12345");
        card.put("cardtypeid", "ct1");
        card.put("typename", "普通月卡");
        card.put("unitprice", "100");
        card.put("totalprice", "100");
        card.put("cardstatus", "2");
        card.put("ishandle", "1");
        card.put("finaltime", "2027-01-01");
        server.card.cards.put("950", card);
        // An unpaid arrear on the card's plate.
        ArrearsHandlers.Arrear arrear = server.arrears.add(user, "鲁Q12345", "A001", "5", null, null);

        CardActivity cards = start(CardActivity.class, new Intent());
        MerchantTest.row(cards, R.id.card_recycler_view, 0).findViewById(R.id.item_card_btn).performClick();
        // Tapping renew shows a dialog and, as the next assertion checks, starts no screen.
        Host.waitFor("the arrears message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(cards).getNextStartedActivity());

        // Once the arrear is paid and the dialog dismissed, the same tap passes the check and
        // opens the details.
        arrear.paid = true;
        ShadowDialog.getLatestDialog().dismiss();
        MerchantTest.row(cards, R.id.card_recycler_view, 0).findViewById(R.id.item_card_btn).performClick();
        Host.waitFor("the details", () -> shadowOf(cards).peekNextStartedActivity() != null);
        CardDetailsActivity details = next(cards, CardDetailsActivity.class);
        TextView renew = details.findViewById(R.id.card_apply_ok);
        // One month at the unit price of 100 gives the renewal amount.
        Host.waitFor("the renewal amount", () -> "100.00元".equals(((TextView) details.findViewById(R.id.card_details_amount)).getText().toString()));
        assertEquals("续费", renew.getText().toString());
        renew.performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        // The pay intent carries flag 134 and the amount as the string "100".
        assertEquals(134, pay.getIntExtra("INTENT_FROM_FLAG", 0));
        assertEquals("100", pay.getStringExtra("INTENT_PAY_AMOUNT_FLAG"));
    }

    @Test
    public void searchALotApplyForItsCardPayItAndSeeItsDetails() throws Exception {
        // Sets the balance to exactly the lot card's price of 80, so the payment leaves zero
        // whatever earlier tests spent.
        user.balanceFen = 8000;
        // Granted so the search screen goes on to ask for lots.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        PloSearchActivity search = start(PloSearchActivity.class, new Intent());
        ListView lots = search.findViewById(R.id.plo_search_list);
        Host.waitFor("the lots", () -> lots.getAdapter().getCount() == 1);
        lots.performItemClick(null, 0, 0);
        PloCardApplyActivity apply = next(search, PloCardApplyActivity.class);
        Host.waitFor("the plate and card type", () -> "80.00元".equals(((TextView) apply.findViewById(R.id.month_card_valid_time)).getText().toString())
                && "鲁Q12345".equals(((TextView) apply.findViewById(R.id.plo_card_plate)).getText().toString()));
        ((EditText) apply.findViewById(R.id.plo_card_user_name)).setText("赵六");
        ((EditText) apply.findViewById(R.id.plo_card_phone)).setText(user.phone);
        apply.findViewById(R.id.plo_card_ok).performClick();
        // With the agreement box unchecked the submit is refused with a toast. Idling the main
        // looper runs the posted task that re-enables the debounced click before the second tap.
        assertEquals("请阅读并同意办理协议", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) apply.findViewById(R.id.plo_card_agreement_cb)).setChecked(true);
        apply.findViewById(R.id.plo_card_ok).performClick();

        Host.waitFor("the pay screen", () -> shadowOf(apply).peekNextStartedActivity() != null);
        PaySubActivity pay = next(apply, PaySubActivity.class);
        // The lot card's payment is marked with flag 135, apart from the 134 sent for a renewal.
        assertEquals(135, pay.getIntent().getIntExtra("INTENT_FROM_FLAG", 0));
        Host.waitForBalance(pay);
        pay.findViewById(R.id.pay_submit).performClick();
        MerchantTest.confirmDialog();
        assertEquals("2", server.card.lotCards.get(0).get("cardstatus"));
        assertEquals(0, user.balanceFen);
        // The pay screen then starts a screen tagged "flag_park_lot".
        assertEquals("flag_park_lot", shadowOf(pay).getNextStartedActivity().getStringExtra("flag"));

        // The server keeps cards as maps. A round trip through Gson JSON turns one into the
        // PloCardInfo that the details screen takes as its "data" extra.
        PloCardInfo card = new Gson().fromJson(new Gson().toJson(server.card.lotCards.get(0)), PloCardInfo.class);
        PloCardDetailsActivity details = start(PloCardDetailsActivity.class, new Intent().putExtra("data", card));
        assertEquals("沂南汽车站停车场", ((TextView) details.findViewById(R.id.plo_card_park_name)).getText().toString());
        // A card in status "2" shows the in-use tip.
        assertEquals("使用中", ((TextView) details.findViewById(R.id.plo_card_details_tips)).getText().toString());
    }
}
