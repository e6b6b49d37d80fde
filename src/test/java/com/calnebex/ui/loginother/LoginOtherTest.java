/*
 * Tests of QQ sign-in, started from the sign-in screen's QQ button, which opens LoginOtherActivity
 * with the QQ type extra. Binding 13800000000 with an SMS code links QQ to existing user 10001,
 * and a second QQ tap then signs in with a fresh token and no binding screen. Binding an unknown
 * phone creates a backend user whose qqName equals the OTHER_NICKNAME extra. A captcha closed with
 * a non-zero ret must leave no loading dialog and keep the code button enabled. shown returns the
 * first visible dialog of a given class.
 */
package com.calnebex.ui.loginother;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.WCaptchaDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.sylelio.baselibrary.utils.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** QQ sign-in of an account not yet bound: bind the phone with an SMS code (an existing account, or a new phone that makes one); the next QQ sign-in goes straight in. */
@RunWith(RobolectricTestRunner.class)
public class LoginOtherTest {

    @Test
    public void qqBindPhoneThenSignInDirectly() throws Exception {
        LoginActivity login = login();
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        LoginOtherActivity other = open(login, R.id.iv_qq_login);
        assertEquals(LoginOtherActivity.Login_Other_QQ, other.getIntent().getIntExtra(LoginOtherActivity.LOGIN_OTHER_TYPE, 0));
        type(other, R.id.ed_phone, "13800000000");
        type(other, R.id.ed_sms_code, smsCode(other, "13800000000"));
        AppHarness.tap(other.findViewById(R.id.tv_ubmit));
        // started drains the activities this screen started, because MainActivity need not be the
        // first one.
        assertTrue(started(other, MainActivity.class));
        assertEquals(Long.valueOf(10001), state().userKeys.get(token(other)));
        // The first token is kept so the second QQ sign-in can be told apart by a new token.
        String first = token(other);
        AppHarness.tap(login.findViewById(R.id.iv_qq_login));
        // Waits until the sign-in screen stores a token different from the first, which shows the
        // second QQ tap signed in again.
        until(() -> !token(login).equals(first));
        assertEquals(Long.valueOf(10001), state().userKeys.get(token(login)));
        assertTrue(started(login, MainActivity.class));
    }

    @Test
    public void qqWithANewPhoneRegistersTheBoundAccount() throws Exception {
        LoginActivity login = login();
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        LoginOtherActivity other = open(login, R.id.iv_qq_login);
        type(other, R.id.ed_phone, "13900000007");
        type(other, R.id.ed_sms_code, smsCode(other, "13900000007"));
        AppHarness.tap(other.findViewById(R.id.tv_ubmit));
        assertTrue(started(other, MainActivity.class));
        // Looks up the user the backend created for the new phone; get() fails the test if there
        // is none.
        JsonObject u = state().users.stream().filter(x -> x.get("phone").getAsString().equals("13900000007")).findFirst().get();
        assertEquals(Long.valueOf(u.get("id").getAsLong()), state().userKeys.get(token(other)));
        assertEquals(other.getIntent().getStringExtra(LoginOtherActivity.OTHER_NICKNAME), u.get("qqName").getAsString());
    }

    @Test
    public void closedCaptchaLeavesNoLoadingLayer() throws Exception {
        LoginActivity login = login();
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        LoginOtherActivity other = open(login, R.id.iv_qq_login);
        type(other, R.id.ed_phone, "13800000000");
        AppHarness.tap(other.findViewById(R.id.get_sms_code));
        // The code button first raises the captcha dialog. The next line answers it with ret 2
        // instead of the 0 that a solved captcha sends.
        until(() -> shown(WCaptchaDialog.class) != null);
        ((BridgeWebView) shown(WCaptchaDialog.class).findViewById(R.id.webview)).send("getWebCode", "{\"ret\":2}", "");
        AppHarness.idleFor(500);
        // Half a second after the captcha closes, no loading dialog may still be showing.
        assertNull(shown(LoadingDialog.class));
        assertTrue(other.findViewById(R.id.get_sms_code).isEnabled());
    }

    /**
     * Returns the first shown dialog of the class that is still showing, or null.
     */
    static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }
}
