/*
 * Checks editing the real name and ID number from the personal info screen against a local park
 * server. Each test signs in first. A helper taps a row, launches the edit activity it started,
 * types a value and saves. The first test checks what is saved and that a fresh login brings it
 * back. The second checks the inputs refused on the device without any server call.
 */
package com.lanlatro.epark.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.util.MathsUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        // The user exists on the server so that changeUserInfo and the later login both succeed.
        user = server.addUser("13800000003", "张三", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Each test starts signed in as this user, since the first test logs out part way through.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    /** Taps the row, opens the edit screen it starts, types value and saves. */
    private static PersonalIDNameActivity edit(PersonalInfoActivity info, int row, String value) {
        info.findViewById(row).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        // The started intent is launched as PersonalIDNameActivity without checking its class, so
        // a row opening something else would fail here.
        PersonalIDNameActivity edit = Robolectric.buildActivity(PersonalIDNameActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.name_change)).setText(value);
        // head_right_text is the save action; on a refused value the activity stays open and shows
        // a toast.
        edit.findViewById(R.id.head_right_text).performClick();
        return edit;
    }

    @Test
    public void nameAndIdNumberAreSavedAndShownOnReturn() throws Exception {
        // As the settings row opens it (PersonalInfoActivity.to): the flavour's subclass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Subclass.getClass(PersonalInfoActivity.class));
        // Confirms the settings row would open the subclass, so the test drives the same class the
        // app does.
        assertEquals(PersonalInfoActivitySub.class.getName(), intent.getComponent().getClassName());
        ActivityController<PersonalInfoActivitySub> controller = Robolectric.buildActivity(PersonalInfoActivitySub.class, intent).setup();
        PersonalInfoActivity info = controller.get();

        // Tabs and line breaks are cleaned away before the name is sent.
        PersonalIDNameActivity name = edit(info, R.id.xinming_item, " 李\t四\n");
        // The edit activity finishes only after the server accepts the change, so finishing marks
        // the save as done.
        Host.waitFor("the name saved", name::isFinishing);
        // The leading space, tab and newline are all gone, so " 李\t四\n" is stored as "李四".
        assertEquals("李四", user.realname);

        PersonalIDNameActivity id = edit(info, R.id.idcardno_item, "11010519491231002X");
        Host.waitFor("the ID number saved", id::isFinishing);
        assertEquals("11010519491231002X", user.idcard);

        // Logged out and in again: the login brings the account's name and ID number back.
        SettingPreferences.getInstance().clearUserMsg(true);
        // The login sends an MD5 of the password, so the server's stored hash is set to match
        // "abc123".
        user.pwdMd5 = MathsUtil.getMD5Code("abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(user.phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor("the login", login::isFinishing);

        // Pausing and resuming makes the screen read the name and ID number again, which the login
        // wrote back after clearUserMsg removed them.
        controller.pause().resume();
        assertEquals("李四", ((TextView) info.findViewById(R.id.xinming_name)).getText().toString());
        assertEquals("11010519491231002X", ((TextView) info.findViewById(R.id.idcardno)).getText().toString());
    }

    @Test
    public void editRefusesEmptyEmojiUnchangedAndShortInput() {
        // The locally stored name makes "李四" count as unchanged for the third case.
        SettingPreferences.getInstance().save("realname", "李四");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivitySub.class);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivitySub.class, intent).setup().get();
        // Server calls made before this point are ignored, so only calls made by this test count
        // in the final check.
        int calls = server.calls.size();
        String[][] cases = {
                {"   ", "请输入要修改的名称"},
                {"李\uD83D\uDE00", "不支持表情输入"},
                {"李四", "修改后的不能和之前的一样"},
        };
        for (String[] c : cases) {
            PersonalIDNameActivity edit = edit(info, R.id.xinming_item, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        // 17 characters, one short of the 18 required.
        edit(info, R.id.idcardno_item, "11010519491231002");
        assertEquals("身份证不能少于18位", ShadowToast.getTextOfLatestToast());
        // Every refusal happens on the device, so none of the five saves reaches changeUserInfo.
        assertFalse(server.calls.subList(calls, server.calls.size()).contains("changeUserInfo"));
    }
}
