/*
 * Opens the sign-in screen and then feeds WXEntryActivity a successful SendAuth response by
 * calling onResp directly. The sign-in screen, not the callback screen, must then start
 * LoginOtherActivity with the WeChat type, the code as OPEN_ID and a non-empty nickname.
 */
package com.calnebex.wxapi;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.calnebex.AppHarness;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.loginother.LoginOtherActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WeChat callback screen hands the sign-in code to the waiting sign-in screen through the event bus. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void authCodeReachesTheSignInScreen() throws Exception {
        LoginActivity login = login();
        // An empty intent is enough because the response is passed to onResp by hand.
        WXEntryActivity entry = AppHarness.launch(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The next screen is read from the sign-in screen, since the code reaches it through the
        // event bus.
        Intent i = next(login, 8000);
        assertEquals(LoginOtherActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(LoginOtherActivity.Login_Other_WX, i.getIntExtra(LoginOtherActivity.LOGIN_OTHER_TYPE, 0));
        assertEquals("wx-code-1", i.getStringExtra(LoginOtherActivity.OPEN_ID));
        assertFalse(i.getStringExtra(LoginOtherActivity.OTHER_NICKNAME).isEmpty());
    }
}
