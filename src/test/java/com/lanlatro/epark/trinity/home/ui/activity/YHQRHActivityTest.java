/*
 * Robolectric tests of the exchange-code screen, run against a local ParkServer that is started
 * once per class with the user signed in before each test. A valid code issued by the server is
 * followed through three screens: the success page, the user's coupon list showing the new coupon,
 * and the exchange history. Invalid codes are refused, either locally through a toast or by the
 * server, and neither kind starts any screen.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.server.ParkServer;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YHQRHActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000014", "李四", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** The exchange screen as the More page's "ITEM_HOME_YHJRH_JZ" opens it. */
    private static YHQRHActivity open() {
        // An explicit intent with no extras, so the screen runs on its defaults.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YHQRHActivity.class);
        return Robolectric.buildActivity(YHQRHActivity.class, intent).setup().get();
    }

    private static void submit(YHQRHActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edittext)).setText(code);
        // Idling runs the work posted by the text change before the submit tap reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCodeBecomesACouponOfTheUser() throws Exception {
        // Issues a code for a 10 yuan coupon named 新用户停车券; the list and history show its amount as
        // 10.00.
        String code = server.coupons.issueCode("新用户停车券", "10", 30);
        YHQRHActivity activity = open();
        submit(activity, code);
        Host.waitFor("the success page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The input is cleared after a successful exchange.
        assertEquals("", text(activity, R.id.edittext));

        Intent next = shadowOf(activity).getNextStartedActivity();
        ExchangeSuccess success = Robolectric.buildActivity(ExchangeSuccess.class, next).setup().get();
        assertEquals("新用户停车券", text(success, R.id.couponname));
        // The success page links to the coupon list.
        success.findViewById(R.id.tocouponlist).performClick();
        Intent list = shadowOf(success).getNextStartedActivity();
        assertEquals(CouponSubActivity.class.getName(), list.getComponent().getClassName());
        CouponSubActivity coupons = Robolectric.buildActivity(CouponSubActivity.class, list).setup().get();
        // The rows live in the first fragment's view, not in the activity's own layout.
        RecyclerView rows = coupons.getSupportFragmentManager().getFragments().get(0).getView()
                .<PullToRefreshRecyclerView>findViewById(R.id.ptr_mcoupon).getRefreshableView();
        Host.waitFor("the new coupon", () -> rows.getChildCount() == 1);
        assertEquals("余额10.00元", ((TextView) rows.getChildAt(0).findViewById(R.id.yue)).getText().toString());

        // The history is opened from the exchange screen, so it reflects the exchange made above.
        activity.findViewById(R.id.tohistory).performClick();
        ExchangeCouponHistoryActivity history = Robolectric.buildActivity(ExchangeCouponHistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView records = history.<PullToRefreshRecyclerView>findViewById(R.id.card_recycler_view).getRefreshableView();
        Host.waitFor("the history", () -> records.getChildCount() == 1);
        assertEquals("新用户停车券", ((TextView) records.getChildAt(0).findViewById(R.id.couponname)).getText().toString());
        assertEquals("10.00元", ((TextView) records.getChildAt(0).findViewById(R.id.money)).getText().toString());
        assertEquals("未使用", ((TextView) records.getChildAt(0).findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void badCodesAreRefused() throws Exception {
        YHQRHActivity activity = open();
        // Marks how many server calls were already made, so only the calls from this test are
        // checked.
        int sent = server.calls.size();
        submit(activity, "");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        // Fifteen characters are refused before any request is sent.
        submit(activity, "123456789012345");
        assertEquals("请输入正确兑换码", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent activeCouponCard to the server.
        assertFalse(server.calls.subList(sent, server.calls.size()).contains("activeCouponCard"));

        // Sixteen characters pass the local check and reach the server, which does not know the
        // code.
        submit(activity, "1234567890123456");
        Host.waitFor("the refusal", () -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Work still queued after the refusal toast is run before checking that no screen was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
