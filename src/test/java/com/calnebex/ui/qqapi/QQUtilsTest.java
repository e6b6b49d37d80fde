/*
 * Runs the QQ helper's three calls in order on a bare activity: sign in, fetch the user's info,
 * then share. The user-info call depends on the sign-in, because the token, expiry and openid from
 * the sign-in response are first set on the shared Tencent instance.
 */
package com.calnebex.ui.qqapi;

import static com.calnebex.ui.login.Sign.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.calnebex.AppHarness;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QQ helpers: sign-in hands back a session, the user info call its nickname, sharing reports success. */
@RunWith(RobolectricTestRunner.class)
public class QQUtilsTest {

    @Test
    public void loginUserInfoAndShare() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The two-slot array lets the anonymous listeners hand their results out, and until()
        // polls each slot until its callback has filled it.
        JSONObject[] got = new JSONObject[2];
        QQUtils.getInstance().loginByQQ(a, new LoginQQListener(a) {
            @Override
            protected void doComplete(JSONObject values) {
                got[0] = values;
            }
        });
        until(() -> got[0] != null);
        QQUtils.getInstance().getTencent().setAccessToken(got[0].optString("access_token"), got[0].optString("expires_in"));
        QQUtils.getInstance().getTencent().setOpenId(got[0].optString("openid"));
        QQUtils.getInstance().getUserInfo(a, new GetQQUserInfo() {
            @Override
            protected void doComplete(JSONObject values) {
                got[1] = values;
            }
        });
        until(() -> got[1] != null);
        assertFalse(got[1].optString("nickname").isEmpty());
        // The share listener reports by toast, so the test idles 100 ms before reading the latest
        // toast.
        QQUtils.getInstance().shareQQ(a, "http://127.0.0.1/", "t", "s", new ShareQQListener());
        AppHarness.idleFor(100);
        assertEquals("分享成功", toast());
    }
}
