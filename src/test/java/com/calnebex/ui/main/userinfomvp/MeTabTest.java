package com.calnebex.ui.main.userinfomvp;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J40 the "me" tab, J41 profile and user name. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsAccountAndLogoutClearsSession() throws Exception {
        MainActivity main = signIn("13800000000", false);
        until(() -> shows(main, "认证成功") && shows(main, "demo"));
        System.out.println(AppHarness.screenText(main));
        assertFalse(SPUtils.getString(main, "SPUTILS_TOKEN", "").isEmpty());
        main.findViewById(R.id.tv_loginout).performClick();
        tapTop(main, R.id.fl_dialog_yes);
        AppHarness.idleFor(600);
        until(() -> shows(main, "登录/注册"));
        assertEquals("", SPUtils.getString(main, "SPUTILS_TOKEN", ""));
    }
}
