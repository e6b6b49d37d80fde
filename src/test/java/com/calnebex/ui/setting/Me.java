package com.calnebex.ui.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.Sign;
import com.calnebex.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Steps shared by the "me" part's tests: the program's start, sign-in from the me tab, screens opened by clicks. */
public final class Me {
    public static ActivityController<MainActivity> ctl;


    public static BackendServer.State state() throws Exception { return AppHarness.backend().state; }

    public static JsonObject user(long id) { return AppHarness.server.state.user(id); }

    /** Each test starts from the seed data (AppHarness.backend). */
    public static void reset() throws Exception {
        state();
    }

    /** Answers the open captcha dialog as its page does after a solved slider. */
    public static void captcha() throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((BridgeWebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview))
                .send("getWebCode", "{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\",\"appid\":\"a1\"}", "");
        AppHarness.idleFor(100);
    }

    /** Asks {@code a} for a code by clicking {@code id}, passes the captcha, returns what the service sent to {@code to}. */
    public static String code(Activity a, int id, Map<String, String> sent, String to) throws Exception {
        sent.remove(to);
        AppHarness.tap(a.findViewById(id));
        captcha();
        until(() -> sent.containsKey(to));
        AppHarness.waitFor(() -> false, 300);
        return sent.get(to);
    }

    public static void until(BooleanSupplier b) throws Exception { assertTrue(AppHarness.waitFor(b, 8000)); }

    public static boolean shows(Activity a, String t) { return AppHarness.screenText(a).contains(t); }

    /** The latest toast's text (Toaster shows it in its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        TextView tv = v instanceof TextView ? (TextView) v : v == null ? null : v.findViewById(android.R.id.message);
        return tv != null ? tv.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    public static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** A view in the topmost layer that has it (dialogs are added over the content). */
    public static View top(Activity a, int id) {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        for (int i = d.getChildCount() - 1; i >= 0; i--) {
            View v = d.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    public static void tapTop(Activity a, int id) throws Exception {
        until(() -> top(a, id) != null);
        AppHarness.tap(top(a, id));
    }

    /** The next screen {@code a} asked for, or null. */
    public static Intent next(Activity a) throws Exception {
        AppHarness.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 8000);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Starts the screen as the system would; the main screen (singleTask) gets the intent anew. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T go(Intent i) throws Exception {
        assertNotNull("no screen was started", i);
        if (i.getComponent().getClassName().equals(MainActivity.class.getName()) && ctl != null) return (T) ctl.pause().stop().newIntent(i).restart().resume().get();
        return (T) AppHarness.launch((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** Clicks {@code id} on {@code a} and opens the screen that the click started. */
    public static <T extends Activity> T open(Activity a, int id) throws Exception {
        AppHarness.tap(a.findViewById(id));
        return go(next(a));
    }

    /** From the start command's launcher to the main screen, then the "me" tab. */
    public static MainActivity start() throws Exception {
        reset();
        ctl = AppHarness.startToMain();
        Activity a = ctl.get();
        AppHarness.tap(((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(2));
        AppHarness.idleFor(500);
        return (MainActivity) a;
    }

    /** Starts the program and signs in from the "me" tab's name; a sub-account through its own sign-in page. */
    public static MainActivity signIn(String user, boolean sub) throws Exception {
        MainActivity main = start();
        Activity login = open(main, R.id.userinfo_details);
        Intent i; // the sign-in screens are the sign-in part's; its steps (Sign) tap them
        if (sub) {
            Activity subLogin = Sign.open(login, R.id.tv_sub_account_login);
            type(subLogin, R.id.ed_phone, user);
            type(subLogin, R.id.ed_password, "Passw0rd!");
            AppHarness.tap(subLogin.findViewById(R.id.phone_login_sure));
            i = next(subLogin);
        } else i = Sign.signIn((LoginActivity) login, user, "Passw0rd!");
        if (sub && i != null && !i.getComponent().getClassName().equals(MainActivity.class.getName())) {
            Activity bind = go(i);
            AppHarness.tap(bind.findViewById(R.id.tv_right));
            i = next(bind);
        }
        go(i);
        until(() -> shows(main, "退出账号") || shows(main, "退出登录"));
        return main;
    }
}
