/*
 * Checks the login round trip from the main screen's mine tab against a local ParkServer started
 * once for the class. Tapping the header starts LoginActivity for a result. A wrong password
 * leaves the screen open and the stored user id empty, while the right one finishes it with
 * RESULT_OK and stores the id. Handing that result back to the restarted main screen fills in the
 * account name and balance.
 */
package com.lanlatro.epark.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.MathsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    /**
     * Runs once before the tests; the server record's password hash is set to the MD5 of abc123,
     * the text the second login attempt types.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000011", "李四", "8");
        user.pwdMd5 = MathsUtil.getMD5Code("abc123");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void mineHeaderAsksForTheLoginAndShowsTheAccountAfterIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.main_tab_mine).performClick();
        // The tab switch posts its work on the main looper; idling runs it so the mine page is in
        // place before its header is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mine_header).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(activity).getNextStartedActivityForResult();
        // The header starts the login screen for a result with request code 10, the same code
        // MainMenusTest expects from a signed-out shortcut.
        assertEquals(10, toLogin.requestCode);
        // The main screen is paused and stopped as it would be behind the login screen, so the
        // later restart and resume replay its return.
        main.pause().stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(user.phone);
        EditText pwd = login.findViewById(R.id.et_pwd);
        pwd.setText("abc124");
        login.findViewById(R.id.btn_login).performClick();
        // The login goes through the server, so the test polls until the refusal toast appears
        // instead of asserting at once.
        Host.waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login must leave the stored user id empty.
        assertEquals("", SettingPreferences.getInstance().getU());

        pwd.setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.id, SettingPreferences.getInstance().getU());

        // Robolectric does not route the result back by itself, so it is delivered by hand with
        // the login screen's result intent before the main screen restarts.
        shadowOf(activity).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        main.restart().resume();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.mine_user_name)).getText().toString());
        TextView balance = activity.findViewById(R.id.mine_balance);
        // The balance fills in after resume, so the test waits for any text first; the seeded
        // balance 8 then shows with two decimals.
        Host.waitFor("the account", () -> balance.getText().length() > 0);
        assertEquals("余额：8.00元", balance.getText().toString());
    }
}
