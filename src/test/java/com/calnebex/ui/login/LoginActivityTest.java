/*
 * Robolectric tests that open the sign-in screen through Sign.login() and judge each outcome by
 * three things: the next screen the activity starts, the token saved in preferences, and the user
 * id the test backend's userKeys map gives for that token. They cover password and SMS-code
 * sign-in, fields refused before any request, a captcha after repeated failures, the write-off
 * confirmation dialog and one-tap sign-in from the SIM number. Each test starts the program
 * afresh. Steps that depend on a backend reply wait through until or next before asserting.
 */
package com.calnebex.ui.login;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen, reached from the "me" tab; password and SMS-code sign-in and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordSignInStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity login = login();
        type(login, R.id.ed_phone, "13800000000");
        type(login, R.id.ed_password, "Passw0rd!");
        // Every password flow here ticks the agreement box before pressing submit.
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        // next waits up to 8000 ms for a started activity. A null result would fail on
        // getComponent.
        Intent i = next(login, 8000);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        String key = token(login);
        assertFalse(key.isEmpty());
        // Checking the stored token against userKeys proves it is a key the backend issued for
        // account 10001, not merely some non-empty value.
        assertEquals(Long.valueOf(10001), state().userKeys.get(key));
    }

    @Test
    public void wrongPasswordShowsTheServiceMessageAndStays() throws Exception {
        LoginActivity login = login();
        type(login, R.id.ed_phone, "13800000000");
        type(login, R.id.ed_password, "wrong-pass");
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        until(() -> toast().equals("账号或密码错误"));
        // No screen started within 500 ms, and token() still returns its "" default, so nothing
        // was stored.
        assertNull(next(login, 500));
        assertEquals("", token(login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = login();
        // Clears the backend's per-account failure counts so this test starts with none recorded.
        state().loginFails.clear();
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        // The toast is read straight after the tap without waiting, so the refusal happens on the
        // spot and comes before any request.
        assertEquals("请输入手机号/用户名", toast());
        type(login, R.id.ed_phone, "13800000000");
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        assertEquals("请输入密码", toast());
        // The condition never holds, so this lets the full 500 ms pass; the toast is then checked
        // again to show no later reply replaced it.
        AppHarness.waitFor(() -> false, 500);
        assertEquals("请输入密码", toast());
        assertNull(next(login, 100));
    }

    @Test
    public void smsCodeSignIn() throws Exception {
        LoginActivity login = login();
        // Switches the screen to SMS-code mode before the phone number is typed.
        AppHarness.tap(login.findViewById(R.id.tv_login_switch));
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        type(login, R.id.ed_phone, "13800000000");
        String code = smsCode(login, "13800000000");
        // Picks a code that surely differs from the real one: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(login, R.id.ed_sms_code, code.equals("000000") ? "111111" : "000000");
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        until(() -> toast().equals("验证码错误"));
        assertNull(next(login, 300));
        // The same screen is reused after the error, so a correct code must still be accepted
        // there.
        type(login, R.id.ed_sms_code, code);
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        assertEquals(MainActivity.class.getName(), next(login, 8000).getComponent().getClassName());
        assertEquals(Long.valueOf(10001), state().userKeys.get(token(login)));
    }

    @Test
    public void captchaAfterThreeFailures() throws Exception {
        LoginActivity login = login();
        // Drops any earlier count for "demo" so the loop below sees the counts 1, 2, 3.
        state().loginFails.remove("demo");
        type(login, R.id.ed_phone, "demo");
        type(login, R.id.ed_password, "wrong-pass");
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        for (int n = 1; n <= 3; n++) {
            // A boxed copy of n, because the lambda can only capture an effectively final local.
            Integer k = n;
            AppHarness.tap(login.findViewById(R.id.phone_login_sure));
            // Each submit is matched to the backend's count. After the third wrong password,
            // loginFails.get("demo") equals 3.
            until(() -> k.equals(state().loginFails.get("demo")));
        }
        AppHarness.idleFor(500);
        type(login, R.id.ed_password, "Passw0rd!");
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        // With three failures recorded, the correct password is expected to raise the captcha
        // dialog, and sign-in only finishes once it is answered.
        solveCaptcha();
        assertEquals(MainActivity.class.getName(), next(login, 8000).getComponent().getClassName());
    }

    @Test
    public void writeOffPromptCancelsTheWriteOffAndSignsIn() throws Exception {
        LoginActivity login = login();
        // The finally block sets the flag back to false even when an assertion fails, so user
        // 10001 is not left flagged.
        state().user(10001).addProperty("writeOff", true);
        try {
            // Null means no screen started within 8000 ms: the write-off prompt is shown instead.
            assertNull(signIn(login, "13800000000", "Passw0rd!"));
            tapTop(login, R.id.fl_dialog_yes);
            assertEquals(MainActivity.class.getName(), next(login, 8000).getComponent().getClassName());
            // Confirming the prompt must clear the flag on the backend record.
            assertFalse(state().user(10001).get("writeOff").getAsBoolean());
        } finally {
            state().user(10001).addProperty("writeOff", false);
        }
    }

    @Test
    public void oneTapSignInWithTheSimNumber() throws Exception {
        LoginActivity login = login();
        // Grants both phone-state permissions and sets the SIM line number, so one-tap sign-in has
        // a number to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(login.getSystemService(TelephonyManager.class)).setLine1Number("13800000000");
        AppHarness.tap(login.findViewById(R.id.iv_one_click_login));
        assertEquals(MainActivity.class.getName(), next(login, 8000).getComponent().getClassName());
        assertEquals(Long.valueOf(10001), state().userKeys.get(token(login)));
    }
}
