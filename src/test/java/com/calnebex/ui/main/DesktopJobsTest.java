package com.calnebex.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Desktop list, actions and management (J12–J20) from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DesktopJobsTest {
    BackendServer.State s;
    MainActivity main;

    static void until(BooleanSupplier b) throws Exception { assertTrue(AppHarness.waitFor(b, 8000)); }

    static String text(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        String t = v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t += text(((ViewGroup) v).getChildAt(i));
        return t;
    }

    static View top(Activity a, int id) {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static Intent next(Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    MainActivity start() throws Exception {
        s = AppHarness.backend().state;
        AppHarness.installCertificate();
        Activity a = AppHarness.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        while (!(a instanceof MainActivity)) {
            Activity from = a;
            AppHarness.idleFor(1000);
            AppHarness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
            if (shadowOf(a).peekNextStartedActivity() == null && a instanceof SplashActivity) a.findViewById(R.id.tv_skip).performClick();
            a = AppHarness.follow(a);
            assertNotNull(a);
        }
        return main = (MainActivity) a;
    }

    View desktopTab(String phone) throws Exception {
        start();
        for (long id : new long[]{10001, 10002}) s.user(id).addProperty("password", com.calnebex.utils.Sha1Salt.getSHADigestHexPassword("Passw0rd!"));
        View tab = main.findViewById(R.id.smart_refresh_layout);
        main.findViewById(R.id.ll_add_cloud_desktop).performClick();
        Intent li = next(main);
        assertEquals(LoginActivity.class.getName(), li.getComponent().getClassName());
        Activity login = AppHarness.launch(LoginActivity.class, li);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.phone_login_sure).performClick();
        AppHarness.waitFor(() -> false, 4000);
        System.out.println("LOGIN\n" + AppHarness.screenText(login) + "\nTOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        next(login);
        AppHarness.waitFor(() -> false, 3000);
        System.out.println("SCREEN\n" + AppHarness.screenText(main));
        return tab;
    }

    @Test
    public void j14List() throws Exception {
        desktopTab("13800000000");
    }
}
