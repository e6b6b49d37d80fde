/*
 * Tests the signed-in "me" tab: the header and unread count, logout through a confirmation dialog,
 * and renaming the user. The rename test links three screens by hand: it passes each requested
 * intent on and feeds the input screen's result back to the profile screen.
 */
package com.calnebex.ui.main.userinfomvp;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.inputoccupation.InputOccupationActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.main.userinfomvp.userinfodetails.UserInfoDetailsActivity;
import com.calnebex.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab (header, unread mails, logout), profile and user name. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheAccountAndLogoutClearsTheSession() throws Exception {
        MainActivity main = signIn("13800000000", false);
        until(() -> shows(main, "认证成功") && shows(main, "100.0"));
        assertEquals("demo", text(main, R.id.userinfo_name));
        // The red-dot count and the posted system notification come from the same sign-in, so only
        // the count is waited on.
        until(() -> "1".equals(text(main, R.id.red_dot)));
        assertFalse(shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        AppHarness.tap(main.findViewById(R.id.tv_loginout));
        // The confirm button sits in the dialog layer above the content, so it is looked up from
        // the top layer.
        tapTop(main, R.id.fl_dialog_yes);
        AppHarness.idleFor(600);
        until(() -> shows(main, "登录/注册"));
        assertFalse(shows(main, "100.0"));
        assertEquals("", SPUtils.getString(main, "SPUTILS_TOKEN", ""));
        // Waits up to three seconds for the idle-timeout text and then requires it to be absent,
        // so logout must not raise it in that time.
        AppHarness.waitFor(() -> shows(main, "超时未操作"), 3000);
        assertFalse(shows(main, "超时未操作"));
    }

    @Test
    public void profileChangesTheUserName() throws Exception {
        MainActivity main = signIn("13800000000", false);
        UserInfoDetailsActivity details = open(main, R.id.userinfo_details);
        AppHarness.tap(details.findViewById(R.id.ll_user_name));
        // The intent is kept because the result handed to the profile screen below must name this
        // same request.
        Intent i = next(details);
        InputOccupationActivity input = go(i);
        type(input, R.id.ed_enter_name, "newdemo");
        AppHarness.tap(input.findViewById(R.id.tv_bind));
        until(input::isFinishing);
        assertEquals("newdemo", user(10001).get("userName").getAsString());
        // Robolectric does not carry the result back by itself; without this call the profile
        // screen never sees the new name.
        shadowOf(details).receiveResult(i, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("newdemo", text(details, R.id.userinfo_details_name));
    }
}
