/*
 * Drives the main screen's menus against a local server seeded with one user, one banner, and the
 * service phone and hours, and checks which screen each tap starts. main() builds MainActivity and
 * waits until HomePresenter holds the base info. tap() drains earlier started intents, finds a
 * RecyclerView item by its flag through ItemConfigureAdapter, clicks it and peeks at what started.
 * Before each test the user is signed in and the server's plates are emptied, so no test's plates
 * or sign-out leak into the next. The tests cover home shortcuts, scanning a QR picture from the
 * album, the plate card, the More page and its merchant entry, the mine items, the service phone
 * dialog, and logging out and back in.
 */
package com.lanlatro.epark.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.activity.ArrearsPaymentActivity;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.complaint.activity.FeedbackActivitySub;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceAreaActivitySub;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.merchant.activity.MerchantActivity;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.parking.ui.activity.ParkRecordActivity;
import com.lanlatro.epark.parking.ui.activity.PayOtherActivity;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.BindCarListActivity;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkSubActivity;
import com.lanlatro.epark.trinity.home.ui.activity.HomeMoreActivityYn;
import com.lanlatro.epark.trinity.home.ui.activity.ParkingSubActivity;
import com.lanlatro.epark.trinity.home.ui.activity.ScanActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.MathsUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home shortcuts and scan, the plate card, the mine items and the More page, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenusTest {
    private static ParkServer server;
    private static ParkServer.User user;

    /**
     * Seeds what every test reads: a user whose hash is the MD5 of abc123, one banner whose page
     * lies under the server root, and the service phone and hours.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000151", "王五", "20");
        user.pwdMd5 = MathsUtil.getMD5Code("abc123");
        server.addBanner("停车优惠", server.root() + "/html/banner");
        server.setService("0539-3221234", "8:00-18:00");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before each test: resets the stored user to the seeded one and clears the plate list,
     * undoing the sign-out and plate tests.
     */
    @Before
    public void signIn() {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        server.plates.plates.clear();
    }

    /** The main screen once the stand-in's base info has arrived. */
    private static ActivityController<MainActivity> main() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The menus depend on base info fetched at start-up; waiting until trinity is enabled and
        // exactly the one seeded banner is present means the fetch from this server has finished.
        Host.waitFor("the base info", () -> HomePresenter.isTrinityEnable() && HomePresenter.getBaseInfo().bannerMap.size() == 1);
        return main;
    }

    /** Taps the menu item of the flag and returns the screen it started (null if none). */
    private static Intent tap(Activity activity, int listId, String flag) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The loop above drained earlier started intents, so the intent peeked at the end belongs
        // to this tap; peeking leaves it for the caller to read again.
        RecyclerView list = activity.findViewById(listId);
        ItemConfigureAdapter adapter = (ItemConfigureAdapter) list.getAdapter();
        int pos = 0;
        // Finds the item's adapter position by comparing each item's flag.
        while (!flag.equals(adapter.getListItem(pos).getFlag()))
            pos++;
        // A RecyclerView has view holders only for laid-out rows; scrolling and then idling lays
        // the item out so findViewHolderForAdapterPosition finds it.
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing, which the not-open and no-order cases assert.
        return shadowOf(activity).peekNextStartedActivity();
    }

    private static MainActivity mine() throws Exception {
        MainActivity main = main().get();
        // The mine tab holds the mine_recycler_view list and the account fields the mine tests
        // read.
        main.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = main().get();
        assertOpens(ArrearsPaymentActivity.class, tap(main, R.id.home_recycler_view, "ITEM_HOME_PAYMENT_ARREARS"));
        assertOpens(CardActivity.class, tap(main, R.id.home_recycler_view, "ITEM_HOME_MONTH_CARD"));
        assertOpens(PayOtherActivity.class, tap(main, R.id.home_recycler_view, "ITEM_HOME_PAYMENT_OTHERS"));
        assertOpens(ParkRecordActivity.class, tap(main, R.id.home_recycler_view, "ITEM_HOME_PARK_RECORD"));
    }

    @Test
    public void signedOutShortcutAsksForTheLogin() throws Exception {
        SettingPreferences.getInstance().clearUserMsg(true);
        MainActivity main = main().get();
        tap(main, R.id.home_recycler_view, "ITEM_HOME_MONTH_CARD");
        // Signed out, the shortcut starts the login screen for a result with request code 10, the
        // same as the mine header.
        assertEquals(10, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void notOpenedShortcutsSaySo() throws Exception {
        MainActivity main = main().get();
        for (String flag : new String[]{"ITEM_HOME_INVOICE_JZ", "ITEM_HOME_PARK_CHARGE"}) {
            // Resetting the toast record keeps the first flag's message from satisfying the second
            // check.
            ShadowToast.reset();
            assertEquals(null, tap(main, R.id.home_recycler_view, flag));
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void roadParkingOpensTheOngoingOrdersOrSaysThereIsNone() throws Exception {
        // Puts an ongoing road order for the user on the server; the presenter must report it
        // before the tap.
        server.road.park(user.id, "001001", "鲁Q11111");
        ActivityController<MainActivity> main = main();
        Host.waitFor("the ongoing order", HomePresenter::hasRoadParking);
        tap(main.get(), R.id.home_recycler_view, "ITEM_HOME_PARK_ROAD");
        // pay before leaving is on: the orders are asked for again before the screen opens
        Host.waitFor("the orders screen", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertOpens(ParkingSubActivity.class, shadowOf(main.get()).getNextStartedActivity());

        // With the orders gone, pause and resume bring a fresh query, after which the shortcut
        // starts nothing and shows a toast.
        server.road.orders.clear();
        main.pause().resume();
        Host.waitFor("no ongoing order", () -> !HomePresenter.hasRoadParking());
        assertEquals(null, tap(main.get(), R.id.home_recycler_view, "ITEM_HOME_PARK_ROAD"));
        assertEquals("暂无在停车辆", ShadowToast.getTextOfLatestToast());
    }

    /** Picks from the album a picture of the QR code of the text. */
    private static void pickQrCode(Activity scan, String text) throws Exception {
        // Encodes the text as a 200 by 200 QR matrix and copies it into ARGB pixels row by row:
        // index i maps to column i % 200 and row i / 200, so i = 201 is column 1 of row 1.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        File file = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as a PNG into the scan screen's cache directory, where the file URI handed
            // back below points.
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idle();
        scan.findViewById(R.id.iv_album).performClick();
        Intent album = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Hands the file back as if the album picker had returned it, which sends the picture
        // through the scan screen's decoding.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void scanOpensRoadParkingAtTheScannedBerthOrTheTypedOne() throws Exception {
        // Registers the berth the QR link names, so the parking screen can show its road name.
        server.road.berths.put("100301", "沂河路");
        MainActivity main = main().get();
        main.findViewById(R.id.home_scan).performClick();
        Intent scanning = shadowOf(main).getNextStartedActivity();
        assertOpens(ScanActivity.class, scanning);

        // No camera here: the album's picture goes through the same decoding.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanning).setup().get();
        pickQrCode(scan, "https://example.com/pay?orderid=12");
        // A readable QR code that is not a berth link gets a toast and starts nothing.
        assertEquals("未识别到泊位二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
        pickQrCode(scan, "epark://toparking?berthcode=100301&enable=0");
        Intent berth = shadowOf(scan).getNextStartedActivity();
        assertOpens(FastParkSubActivity.class, berth);
        FastParkSubActivity park = Robolectric.buildActivity(FastParkSubActivity.class, berth).setup().get();
        TextView tips = park.findViewById(R.id.tx_berth_tips);
        Host.waitFor("the berth", () -> tips.getText().toString().startsWith("沂河路"));
        // the link fixes the berth: its field can't be typed into
        assertFalse(((ViewGroup) park.findViewById(R.id.view_edit_group)).getChildAt(0).isEnabled());

        // A fresh scan screen from the same intent, this time using the manual entry button.
        scan = Robolectric.buildActivity(ScanActivity.class, scanning).setup().get();
        scan.findViewById(R.id.scan_manual_btn).performClick();
        berth = shadowOf(scan).getNextStartedActivity();
        assertOpens(FastParkSubActivity.class, berth);
        // The manual route carries no berthcode, and the berth field stays editable.
        assertFalse(berth.hasExtra("berthcode"));
        park = Robolectric.buildActivity(FastParkSubActivity.class, berth).setup().get();
        assertTrue(((ViewGroup) park.findViewById(R.id.view_edit_group)).getChildAt(0).isEnabled());
    }

    @Test
    public void plateCardShowsThePlatesAndOpensTheList() throws Exception {
        // Adds one plate for the user so the home card lists it.
        server.plates.add(user.id, "鲁Q12345", "1", "4");
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        TextView card = main.findViewById(R.id.home_plates);
        Host.waitFor("the plates", () -> card.getText().toString().equals("我的车牌：鲁Q12345"));
        card.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertOpens(BindCarListActivity.class, list);
        // With a plate, the list opens without the gobind extra.
        assertFalse(list.hasExtra("gobind"));

        // With no plate the list is asked to go on to binding one.
        server.plates.plates.clear();
        // Pause and resume make the main screen ask for the plates again.
        controller.pause().resume();
        Host.waitFor("no plate", () -> card.getText().toString().equals("绑定车牌，享受更多停车服务"));
        card.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("gobind", false));
    }

    @Test
    public void incompleteBindingIsPrompted() throws Exception {
        // This plate record is added with 3 as its last field; the main screen answers it with a
        // prompt dialog.
        server.plates.add(user.id, "鲁Q54321", "1", "3");
        main();
        // The prompt appears after the plates arrive, so the test waits for a dialog that is
        // showing.
        Host.waitFor("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.prompt_text);
        assertEquals("您有未补全的车牌绑定信息\n请及时完善", text.getText().toString());
    }

    @Test
    public void morePageShowsTheBannersAndOpensTheirPages() throws Exception {
        // The More page is reached through its home shortcut, whose intent builds
        // HomeMoreActivityYn.
        Intent intent = tap(main().get(), R.id.home_recycler_view, "ITEM_HOME_MORE_JZ");
        HomeMoreActivityYn more = Robolectric.buildActivity(HomeMoreActivityYn.class, intent).setup().get();
        // The banner view's first child is the ViewPager; one page matches the single seeded
        // banner.
        ViewPager pages = (ViewPager) ((ViewGroup) more.findViewById(R.id.item_home_banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertOpens(WebViewActivity.class, web);
        // Tapping the banner opens WebViewActivity with the banner's link as its url extra.
        assertEquals(server.root() + "/html/banner", web.getStringExtra("url"));
    }

    @Test
    public void moreMerchantEntryOpensTheMerchantOrSaysWhy() throws Exception {
        Intent intent = tap(main().get(), R.id.home_recycler_view, "ITEM_HOME_MORE_JZ");
        HomeMoreActivityYn more = Robolectric.buildActivity(HomeMoreActivityYn.class, intent).setup().get();
        // Before the phone is a merchant on the server, the entry shows a refusal toast.
        tap(more, R.id.item_more_shortcut_recycler_view, "ITEM_HOME_MERCHANT_JZ");
        Host.waitFor("the refusal", () -> "您还不是商户".equals(ShadowToast.getTextOfLatestToast()));

        // Registers the user's phone as a merchant; the same tap then opens MerchantActivity once
        // the server answers.
        server.merchant.addMerchant(user.phone, "c9");
        tap(more, R.id.item_more_shortcut_recycler_view, "ITEM_HOME_MERCHANT_JZ");
        Host.waitFor("the merchant", () -> shadowOf(more).peekNextStartedActivity() != null);
        assertOpens(MerchantActivity.class, shadowOf(more).peekNextStartedActivity());
    }

    @Test
    public void mineItemsOpenTheirScreens() throws Exception {
        // The server record's unread count of 2 is expected back as the feedback screen's count
        // extra.
        user.unreadcnt = 2;
        MainActivity main = mine();
        TextView balance = main.findViewById(R.id.mine_balance);
        // Waits for the account data so the mine list is filled in before the taps.
        Host.waitFor("the account", () -> balance.getText().length() > 0);
        assertOpens(CardActivity.class, tap(main, R.id.mine_recycler_view, "ITEM_MINE_MONTH_CARD"));
        assertOpens(ElectronicInvoiceAreaActivitySub.class, tap(main, R.id.mine_recycler_view, "ITEM_MINE_INVOICE"));
        Intent plates = tap(main, R.id.mine_recycler_view, "ITEM_MINE_BIND_PLATES");
        assertOpens(BindCarListActivity.class, plates);
        // The plates were cleared before this test, so the list is asked to go on to binding one.
        assertTrue(plates.getBooleanExtra("gobind", false));
        assertOpens(CouponSubActivity.class, tap(main, R.id.mine_recycler_view, "ITEM_MINE_COUPON"));
        assertOpens(SettingActivity.class, tap(main, R.id.mine_recycler_view, "ITEM_MINE_SETTING"));
        Intent feedback = tap(main, R.id.mine_recycler_view, "ITEM_MINE_FEEDBACK");
        assertOpens(FeedbackActivitySub.class, feedback);
        assertEquals(2, feedback.getIntExtra("count", -1));
    }

    @Test
    public void servicePhoneShowsTheHoursAndDials() throws Exception {
        MainActivity main = mine();
        // The service item opens a prompt dialog showing the seeded number; its confirm button
        // dials it.
        tap(main, R.id.mine_recycler_view, "ITEM_MINE_KFDH_JZ");
        RecyclerView list = main.findViewById(R.id.mine_recycler_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0539-3221234", ((TextView) dialog.findViewById(R.id.prompt_text)).getText().toString());
        dialog.findViewById(R.id.prompt_sub).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0539-3221234", dial.getDataString());
        // The hours sit on the second-to-last mine row: with n rows, that is position n - 2.
        TextView hours = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 2).itemView.findViewById(R.id.item_mine_direction);
        assertEquals("8:00-18:00", hours.getText().toString());
    }

    @Test
    public void logOutAndLogInAgain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setting = tap(main, R.id.mine_recycler_view, "ITEM_MINE_SETTING");
        // The main screen is paused and stopped while settings and login are in front, then
        // restarted at the end to show the new login.
        controller.pause().stop();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        settings.findViewById(R.id.quit_item).performClick();
        // Picking the first row of the bottom list dialog logs out, and the stored user id becomes
        // empty.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_pop_list)).performItemClick(0);
        assertEquals("", SettingPreferences.getInstance().getU());

        // After logout, settings starts the login screen, which is built from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(user.phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor("the login", login::isFinishing);
        // Restarting the main screen shows the user's name again after the new login.
        controller.restart().resume();
        assertEquals("王五", ((TextView) main.findViewById(R.id.mine_user_name)).getText().toString());
    }
}
