/*
 * Tests account logoff. openApply signs in a fresh server user, opens the conditions screen
 * LogoffActivity and follows its confirm button into LogoffApplyActivity. With the right SMS code
 * and a reason, the apply screen finishes, logs the user off on the server, clears the stored user
 * and opens a result screen that leads to login. The second test runs the local checks in order
 * (no code requested, empty code, blank reason) and then a wrong code the server refuses. Each
 * test adds its own phone, so server records do not collide.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoffActivityTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The apply screen as the conditions screen (opened as the settings row does) starts it. */
    private static LogoffApplyActivity openApply(ParkServer.User user) {
        // Signs the user in locally first; a successful logoff must clear this stored id.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoffActivity.class);
        LogoffActivity conditions = Robolectric.buildActivity(LogoffActivity.class, intent).setup().get();
        conditions.findViewById(R.id.logoff_ok).performClick();
        assertTrue(conditions.isFinishing());
        // The confirm tap finishes the conditions screen, and the intent it started is used to
        // build the apply screen.
        return Robolectric.buildActivity(LogoffApplyActivity.class, shadowOf(conditions).getNextStartedActivity()).setup().get();
    }

    /**
     * The tips layout turning visible marks the code request as done.
     */
    private static void getCode(LogoffApplyActivity apply) throws Exception {
        apply.findViewById(R.id.logoff_security_code_get).performClick();
        Host.waitFor("the code sent", () -> apply.findViewById(R.id.logoff_tips_layout).getVisibility() == View.VISIBLE);
    }

    private static void submit(Activity apply, String code, String reason) {
        ((EditText) apply.findViewById(R.id.logoff_security_code)).setText(code);
        ((EditText) apply.findViewById(R.id.logoff_reason)).setText(reason);
        // Idling before the tap lets work posted by the text changes run; idling after it runs the
        // tap's own posted work, so a local refusal toast is there when submit returns.
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.logoff_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoffWithTheSmsCodeEndsTheAccount() throws Exception {
        ParkServer.User user = server.addUser("13800000004", "张三", "0");
        LogoffApplyActivity apply = openApply(user);
        // The phone shows with its middle four digits masked.
        assertEquals("138****0004", ((TextView) apply.findViewById(R.id.logoff_user_phone)).getText().toString());
        getCode(apply);
        assertEquals("验证码已发送至 138****0004", ((TextView) apply.findViewById(R.id.logoff_tips)).getText().toString());

        submit(apply, server.lastCode(user.phone), "不再使用");
        Host.waitFor("the logoff", apply::isFinishing);
        // Success means the server record is marked logged off, it can no longer be found by
        // phone, and the stored user id is empty.
        assertTrue(user.loggedOff);
        assertNull(server.userByPhone(user.phone));
        assertEquals("", SettingPreferences.getInstance().getU());

        // The apply screen started LogoffResultActivity, which is built here from that intent; its
        // button leads to the login screen.
        LogoffResultActivity result = Robolectric.buildActivity(LogoffResultActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        assertEquals("账号已注销", ((TextView) result.findViewById(R.id.result)).getText().toString());
        result.findViewById(R.id.logoff_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoffNeedsTheCodeAReasonAndTheRightCode() throws Exception {
        ParkServer.User user = server.addUser("13800000005", "李四", "0");
        LogoffApplyActivity apply = openApply(user);
        submit(apply, "123456", "不再使用");
        // Submitting before any code was requested is refused locally, even with a code typed in.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        getCode(apply);
        submit(apply, "", "不再使用");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A reason of a single space counts as missing.
        submit(apply, server.lastCode(user.phone), " ");
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast());

        // Picks a code that differs from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        String wrong = server.lastCode(user.phone).equals("000000") ? "111111" : "000000";
        submit(apply, wrong, "不再使用");
        Host.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // A refused code leaves the account active.
        assertFalse(user.loggedOff);
    }
}
