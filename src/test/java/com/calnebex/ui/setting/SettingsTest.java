/*
 * Signs in (or, for the upgrade test, only starts the program) and drives the settings screens. It
 * checks the intents they start, the SPUtils flags their toggles write, and the stub backend's
 * user and version records.
 */
package com.calnebex.ui.setting;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.api.Api;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.paymanage.WebViewActivity;
import com.calnebex.ui.setting.shutdown.DesktopSetActivity;
import com.calnebex.utils.SPUtils;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings hub, about, connection settings and desktop auto-shutdown. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void hubOpensAgreementsAboutAndConnectionSettings() throws Exception {
        MainActivity main = signIn("13800000000", false);
        SettingActivity set = open(main, R.id.iv_right);
        AppHarness.tap(set.findViewById(R.id.rl_privacy_agreement));
        Intent web = next(set);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy page URL is built from Api.server() and passed as the data_url extra.
        assertEquals(Api.server() + "/doc/publicCloud/privacy-policy-phone.html", web.getStringExtra("data_url"));
        AppHarness.tap(set.findViewById(R.id.dynamic_open));
        // The default passed is true, so this assertion holds only if the tap stored false.
        assertFalse(SPUtils.getBoolean(set, "SP_DYNAMIC_SWITCH", true));
        AboutUsActivity about = open(set, R.id.rl_about_us);
        assertEquals("v1.0.0", text(about, R.id.tv_app_version));
        ConnectSetActivity con = open(set, R.id.rl_connect_set);
        AppHarness.tap(con.findViewById(R.id.control_open));
        // The default passed is false, so true proves the tap saved the switch.
        assertTrue(SPUtils.getBoolean(con, "control_switch", false));
    }

    @Test
    public void desktopAutoShutdownIsSavedByTheService() throws Exception {
        MainActivity main = signIn("13800000000", false);
        DesktopSetActivity d = open(open(main, R.id.iv_right), R.id.rl_desktop_set);
        AppHarness.tap(d.findViewById(R.id.ll_desktop_shutdown));
        // Confirming the dialog makes the backend store strategy 1 with a timeout of 10.
        tapTop(d, R.id.fl_dialog_yes);
        until(() -> user(10001).get("stopStrategy").getAsInt() == 1);
        assertEquals(10, user(10001).get("stopTimeOut").getAsInt());
    }

    @Test
    public void upgradeDialogShowsEachReleaseNoteOnItsOwnLine() throws Exception {
        JsonArray notes = new JsonArray();
        notes.add("修复已知问题");
        notes.add("优化连接速度");
        // The backend version is raised to 9.9.9 with two notes before start, so startup finds a
        // newer release.
        state().version.addProperty("versionNo", "9.9.9");
        state().version.add("description", notes);
        MainActivity main = start();
        // A dialog shown at start is confirmed first; only then does the "发现新版本" dialog appear.
        tapTop(main, R.id.fl_dialog_yes);
        until(() -> top(main, R.id.tv_dialog_title) != null && ((TextView) top(main, R.id.tv_dialog_title)).getText().toString().equals("发现新版本"));
        // The two notes are joined with one newline, in order.
        assertEquals("修复已知问题\n优化连接速度", ((TextView) top(main, R.id.tv_dialog_content)).getText().toString());
    }
}
