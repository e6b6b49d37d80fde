/*
 * Shows two captcha dialogs on a bare Activity and sends the page's getWebCode message through the
 * bridge. A JSON answer reaches the callback and closes the dialog. An empty message closes the
 * dialog without calling back.
 */
package com.calnebex.utils;

import static org.junit.Assert.*;

import android.app.Activity;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The slider captcha dialog passes the page's answer on and closes; an empty answer closes it without one. */
@RunWith(RobolectricTestRunner.class)
public class WCaptchaDialogTest {

    @Test
    public void pageAnswerReachesTheCaller() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store the result, since it may capture only
        // effectively final locals.
        JSONObject[] got = new JSONObject[1];
        WCaptchaDialog d = new WCaptchaDialog(a, "http://127.0.0.1/captcha", j -> got[0] = j);
        d.show();
        ((BridgeWebView) d.findViewById(R.id.webview)).send("getWebCode", "{\"ret\":0,\"ticket\":\"t\",\"randstr\":\"r\",\"appid\":\"a\"}", "");
        // The idle lets the bridge deliver the message and the dialog dismiss on the main looper.
        AppHarness.idleFor(50);
        assertEquals("t", got[0].getString("ticket"));
        assertFalse(d.isShowing());
        // The slot is cleared, so the null check below proves the second dialog never called back.
        got[0] = null;
        WCaptchaDialog e = new WCaptchaDialog(a, "http://127.0.0.1/captcha", j -> got[0] = j);
        e.show();
        ((BridgeWebView) e.findViewById(R.id.webview)).send("getWebCode", "", "");
        AppHarness.idleFor(50);
        assertNull(got[0]);
        assertFalse(e.isShowing());
    }
}
