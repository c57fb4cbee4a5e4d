/*
 * Verifies that a password change reaches the server. ModifyLoginPwdActivity refuses a wrong old
 * password, then accepts the right one and finishes. Afterwards LoginActivity rejects the old
 * password and accepts the new one. The signed-in user is written to SettingPreferences before the
 * change screen is built and cleared before the login screen is used.
 */
package com.lanlatro.epark.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.util.MathsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyLoginPwdActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    /**
     * The server record starts with the MD5 of abc123, the old password the test types.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000021", "王五", "0");
        user.pwdMd5 = MathsUtil.getMD5Code("abc123");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Finds the EditText by id and replaces its text, which is all the form filling these tests
     * need.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changeThePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        // The user is stored as signed in before the change screen is built.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        ModifyLoginPwdActivity modify = Robolectric.buildActivity(ModifyLoginPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyLoginPwdActivity.class)).setup().get();
        type(modify, R.id.et_old_pwd, "abc999");
        type(modify, R.id.et_new_pwd, "new#pwd");
        modify.findViewById(R.id.btn_commit).performClick();
        // The wrong old password must be refused with a toast; the test waits because the check
        // goes through the server.
        Host.waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.et_old_pwd, "abc123");
        modify.findViewById(R.id.btn_commit).performClick();
        Host.waitFor("the change", modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Clears the stored user so the login below starts signed out and its success shows in
        // getU.
        SettingPreferences.getInstance().clearUserMsg(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, user.phone);
        type(login, R.id.et_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        // The old password now fails, showing that the server record itself was changed.
        Host.waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_pwd, "new#pwd");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor("the login", login::isFinishing);
        assertEquals(user.id, SettingPreferences.getInstance().getU());
    }
}
