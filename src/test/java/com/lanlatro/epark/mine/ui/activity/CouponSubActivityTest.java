/*
 * Checks the coupon screen's tabs, where each tab is a fragment whose "couponstatus" argument
 * picks the coupons it lists. One test seeds three coupons in different states and reads each
 * tab's titles after selecting it. The other signs in as an id the server does not know and
 * expects a refusal toast and the empty view.
 */
package com.lanlatro.epark.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponSubActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The user is created with a balance of "0", and each test then adds its own coupons or
        // uses a different sign-in.
        user = server.addUser("13800000013", "张三", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The titles listed by the tab with this coupon status, once loaded. */
    public static String titles(CouponSubActivity activity, String status) throws InterruptedException {
        // A one-element array lets the polling lambda store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        Host.waitFor("the " + status + " coupons", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment's view is null until it is created, so tabs not yet shown are skipped
                // until a later poll.
                if (status.equals(f.getArguments().getString("couponstatus")) && f.getView() != null)
                    list[0] = f.getView().<PullToRefreshRecyclerView>findViewById(R.id.ptr_mcoupon).getRefreshableView();
            }
            // Waits for drawn rows and not just adapter items, since the titles are read from the
            // child views.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list[0].getChildCount(); i++)
            sb.append(((TextView) list[0].getChildAt(i).findViewById(R.id.item_buy_coupon_type_tx)).getText()).append(';');
        return sb.toString();
    }

    @Test
    public void tabsListTheCouponsByStatus() throws Exception {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        server.coupons.addCoupon(user, "停车券A", "10", 30);
        // B is marked used, so it is listed only under status "3".
        server.coupons.addCoupon(user, "停车券B", "5", 30).used = true;
        // A third argument of -1, where the others are 30, puts C under status "5".
        server.coupons.addCoupon(user, "停车券C", "3", -1);
        CouponSubActivity activity = Robolectric.buildActivity(CouponSubActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("停车券A;", titles(activity, "1,2,4"));
        TabLayout tabs = activity.findViewById(R.id.coupon_tabs);
        // Selecting a tab creates its fragment, and titles then waits for that fragment's list.
        tabs.getTabAt(1).select();
        assertEquals("停车券B;", titles(activity, "3"));
        tabs.getTabAt(2).select();
        assertEquals("停车券C;", titles(activity, "5"));
    }

    @Test
    public void aRefusedListShowsTheMessageAndTheEmptyView() throws Exception {
        // This id is not one of the server's users, so the coupon request is refused.
        SettingPreferences.getInstance().setUser("99999", "13800000099", "");
        CouponSubActivity activity = Robolectric.buildActivity(CouponSubActivity.class).setup().get();
        Host.waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Fragment 0 is the first tab, the one whose load was refused.
        View empty = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.coupon_no_data);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
