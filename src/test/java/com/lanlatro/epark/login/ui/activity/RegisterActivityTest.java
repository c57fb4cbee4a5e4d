/*
 * Tests registration through RegisterActivitySub. The main path opens it from the login screen and
 * asks the server for an SMS code. It fails once with a code that differs from the issued one,
 * then registers and hands the phone back so the login screen can sign in with it. The second test
 * checks that the commit button's validations fire one at a time in a fixed order, and that of its
 * steps only the phone check and the code request appear in server.calls.
 */
package com.lanlatro.epark.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads the toast right after the tap with no waiting, which suits checks the screen makes
     * before sending anything.
     */
    private static void commitShows(RegisterActivity register, String msg) {
        register.btnCommit.performClick();
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the phone and taps the code button; the button turning disabled marks the code as
     * sent, and its label shows the 60-second countdown.
     */
    private static void requestCode(RegisterActivity register, String phone) throws InterruptedException {
        register.etPhone.setText(phone);
        register.btnSecurityCode.performClick();
        Host.waitFor("the SMS code", () -> !register.btnSecurityCode.isEnabled());
        assertEquals("60秒后重发", register.btnSecurityCode.getText().toString());
    }

    @Test
    public void registerANewPhoneThenLogInWithIt() throws Exception {
        String phone = "13800000031";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tx_register).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        // The register link starts the subclass RegisterActivitySub, which the test then builds
        // from the same intent.
        assertEquals(RegisterActivitySub.class.getName(), toRegister.intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivitySub.class, toRegister.intent).setup().get();

        requestCode(register, phone);
        // Reads the code the local server issued for this phone, so the test can type both it and
        // one that surely differs.
        String code = server.lastCode(phone);
        register.etPwd.setText("abc123");
        register.cbSave.setChecked(true);
        // Picks a wrong code that cannot equal the real one: if the issued code is 000000 the test
        // types 111111, otherwise 000000.
        register.etSecurityCode.setText(code.equals("000000") ? "111111" : "000000");
        register.btnCommit.performClick();
        Host.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused code the server must hold no user for the phone.
        assertNull(server.userByPhone(phone));

        register.etSecurityCode.setText(code);
        register.btnCommit.performClick();
        Host.waitFor("the registration", register::isFinishing);
        // The password is stored as the MD5 of what was typed, the same hash the other tests seed.
        assertEquals(MathsUtil.getMD5Code("abc123"), server.userByPhone(phone).pwdMd5);
        // Delivers the register screen's result to the login screen by hand; the login screen
        // fills its phone field from it.
        shadowOf(login).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_phone)).getText().toString());

        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(server.userByPhone(phone).id, SettingPreferences.getInstance().getU());
    }

    @Test
    public void registerChecksRunInOrderBeforeAnyRequest() throws Exception {
        // Built here with no intent, without going through the login screen.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivitySub.class).setup().get();
        // With nothing filled in, the first refusal concerns the agreement checkbox cbSave, so it
        // is checked before the phone.
        commitShows(register, "请先阅读并同意《用户协议》和《隐私政策》");
        register.cbSave.setChecked(true);
        commitShows(register, "请输入手机号码");
        register.etPhone.setText("13800000032");
        commitShows(register, "请先获取验证码");
        // Remembers how many calls the server has seen, so the slice below holds only this test's
        // requests.
        int calls = server.calls.size();
        requestCode(register, "13800000032");
        commitShows(register, "请输入验证码");
        register.etSecurityCode.setText(server.lastCode("13800000032"));
        register.etPwd.setText("abcdef");
        // abcdef and 123456 each use a single kind of character and are refused on the device.
        commitShows(register, "密码至少包含字母、数字或符号中的两种字符");
        register.etPwd.setText("123456");
        commitShows(register, "密码至少包含字母、数字或符号中的两种字符");
        // Every failed commit stayed local: only the phone check and the code request from
        // requestCode reached the server.
        assertEquals("[checkPhone, getSecurityCode]", server.calls.subList(calls, server.calls.size()).toString());

        // regatRegax accepts letters with digits, digits with a symbol, and letters with a symbol,
        // and rejects text with a space or empty text.
        assertTrue(MathsUtil.regatRegax("abc123") && MathsUtil.regatRegax("123#45") && MathsUtil.regatRegax("ab#cd"));
        assertFalse(MathsUtil.regatRegax("abc def") || MathsUtil.regatRegax(""));
    }
}
