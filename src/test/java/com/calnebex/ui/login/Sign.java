package com.calnebex.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.WCaptchaDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Steps shared by the sign-in part's tests: the program's start, its sign-in screen, clicks, the captcha page's answer. */
public final class Sign {
    public static BackendServer.State state() { return AppHarness.backend().state; }

    public static void until(BooleanSupplier b) throws Exception { assertTrue(AppHarness.waitFor(b, 8000)); }

    /** The latest toast's text (the app's toasts carry their own text view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        TextView tv = v instanceof TextView ? (TextView) v : v == null ? null : v.findViewById(android.R.id.message);
        return tv != null ? tv.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    public static String token(Activity a) { return SPUtils.getString(a, "SPUTILS_TOKEN", ""); }

    /** The next screen {@code a} asked for (null if none within the wait). */
    public static Intent next(Activity a, long ms) throws Exception {
        AppHarness.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, ms);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Whether {@code a}, among the screens it started, asked for {@code type}. */
    public static boolean started(Activity a, Class<?> type) throws Exception {
        for (Intent i; (i = next(a, 2000)) != null; ) if (i.getComponent().getClassName().equals(type.getName())) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T go(Intent i) throws Exception {
        assertNotNull("no screen was started", i);
        return (T) AppHarness.launch((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    public static <T extends Activity> T open(Activity a, int id) throws Exception {
        AppHarness.tap(a.findViewById(id));
        return go(next(a, 8000));
    }

    /** The program's start to its main screen, then the sign-in screen from the "me" tab. */
    public static LoginActivity login() throws Exception {
        Activity a = AppHarness.startToMain().get();
        AppHarness.tap(((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(2));
        AppHarness.idleFor(500);
        return open(a, R.id.userinfo_details);
    }

    /** Signs in on the sign-in screen with a password; returns the screen it asked for next. */
    public static Intent signIn(LoginActivity login, String user, String password) throws Exception {
        type(login, R.id.ed_phone, user);
        type(login, R.id.ed_password, password);
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        return next(login, 8000);
    }

    /** Registers {@code phone} from the sign-in screen's "register" link, as a new user does. */
    public static void register(LoginActivity login, String phone, String password) throws Exception {
        Activity reg = open(login, R.id.tv_register);
        type(reg, R.id.ed_phone, phone);
        type(reg, R.id.ed_password, password);
        type(reg, R.id.ed_sms_code, smsCode(reg, phone));
        AppHarness.tap(reg.findViewById(R.id.iv_user_agreement));
        AppHarness.tap(reg.findViewById(R.id.tv_register));
        until(() -> toast().equals("注册成功") && reg.isFinishing());
    }

    /** Clicks {@code id} in the topmost layer (dialogs are added over the content). */
    public static void tapTop(Activity a, int id) throws Exception {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        until(() -> d.getChildAt(d.getChildCount() - 1).findViewById(id) != null);
        AppHarness.tap(d.getChildAt(d.getChildCount() - 1).findViewById(id));
    }

    static Dialog captcha() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof WCaptchaDialog && d.isShowing()) return d;
        return null;
    }

    /** Answers the open captcha dialog as its page does after a solved slider. */
    public static void solveCaptcha() throws Exception {
        until(() -> captcha() != null);
        ((BridgeWebView) captcha().findViewById(R.id.webview)).send("getWebCode", "{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\",\"appid\":\"a1\"}", "");
        AppHarness.idleFor(100);
    }

    /** Asks for an SMS code on {@code a} (through the captcha) and returns the code the service sent. */
    public static String smsCode(Activity a, String phone) throws Exception {
        state().smsCodes.remove(phone);
        AppHarness.tap(a.findViewById(R.id.get_sms_code));
        solveCaptcha();
        until(() -> state().smsCodes.containsKey(phone));
        AppHarness.waitFor(() -> false, 300);
        return state().smsCodes.get(phone);
    }
}
