package com.lanlatro.epark;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.ListPayTypeView;

import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests: starts the backend stand-in, points the app at it, and runs the
 * main looper until a condition holds.
 */
public final class Host {
    private Host() {
    }

    /** Starts a stand-in server and points the app (started after this) at it. */
    public static ParkServer startServer() throws Exception {
        ParkServer server = new ParkServer(BuildConfig.REQUEST_KEY).start();
        System.setProperty(HttpUrl.KEY_ROOT, server.root());
        // Loads the network classes into the sandbox once, so that the app's first request is
        // not slowed past its own timeouts (the start advert gives up after 3 s).
        new ApiBox.Builder().readTimeOut(10000).connetTimeOut(10000).writeTimeOut(10000).build()
                .createService(JZApi.class, server.root() + "/epark/").getShowInfo(new TreeMap<>())
                .toBlocking().first();
        return server;
    }

    /** Runs the main looper until the pay screen shows the wallet balance it asked for. */
    public static void waitForBalance(Activity pay) throws InterruptedException {
        ListView types = ((ListPayTypeView) pay.findViewById(R.id.pay_type_list)).getListView();
        waitFor("the balance", () -> !pay.getString(R.string.pay_by_balance).equals(types.getAdapter().getItem(0)));
    }

    /** Runs the main looper until cond holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, cond.getAsBoolean());
    }
}
