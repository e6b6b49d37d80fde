package com.calnebex.ui.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.guide.SplashActivity;
import com.calnebex.ui.guide.WelcomeActivity;
import com.calnebex.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Steps shared by the billing part's tests: sign-in and the "me" tab entries, list rows, toasts, the pay page's calls. */
public final class Billing {

    private static final java.io.ByteArrayOutputStream ERR = new java.io.ByteArrayOutputStream();

    /**
     * Each test starts from the seed data (AppHarness.backend), unpaid, with what is printed to System.err from here on kept.
     */
    public static void reset() throws Exception {
        state();
        com.alipay.sdk.app.PayTask.paid = false;
        synchronized (ERR) {
            if (!(System.err instanceof Tee)) System.setErr(new Tee(System.err));
            ERR.reset();
        }
    }

    /** What was printed to System.err since reset() (a failed time parse prints its stack trace there). */
    public static String err() {
        synchronized (ERR) { return ERR.toString(); }
    }

    /** Writes to the stream it wraps and keeps a copy. */
    static final class Tee extends java.io.PrintStream {
        Tee(java.io.PrintStream out) {
            super(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (ERR) { ERR.write(b); }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (ERR) { ERR.write(b, off, len); }
                }
            }, true);
        }
    }

    public static BackendServer.State state() {
        return AppHarness.backend().state;
    }

    /** Runs the main looper, its clock moving on, until {@code b} holds (8 s at most). */
    public static void until(BooleanSupplier b) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!b.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHarness.idleFor(20);
            Thread.sleep(10);
        }
    }

    public static boolean shows(Activity a, String t) {
        return text(a.getWindow().getDecorView()).contains(t);
    }

    /** The next screen {@code a} asked for. */
    public static Intent next(Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T go(Intent i) throws Exception {
        return (T) AppHarness.launch((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** A shown view in the topmost layer (dialogs are added over the content). */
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

    /** The program's start to its main screen, then sign-in from the "me" tab. */
    public static MainActivity signIn() throws Exception {
        ActivityController<MainActivity> ctl = AppHarness.startToMain();
        Activity a = ctl.get();
        MainActivity main = (MainActivity) a;
        AppHarness.tap(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(2));
        AppHarness.tap(main.findViewById(R.id.userinfo_details));
        Activity login = go(next(main));
        ctl.pause().stop();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        try { ctl.newIntent(next(login)).restart().resume(); } catch (AssertionError e) { throw new AssertionError("sign-in: " + toast() + " | " + text(login.getWindow().getDecorView())); }
        until(() -> !token().isEmpty());
        AppHarness.idleFor(500);
        return main;
    }

    /** Signs in and opens a "me" tab entry the way a user taps it; the screen keeps its controller (pause/resume). */
    public static <T extends Activity> ActivityController<T> entry(int id) throws Exception {
        return entry(signIn(), id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> entry(MainActivity main, int id) throws Exception {
        AppHarness.tap(main.findViewById(id));
        Intent i = next(main);
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    /** Text shown under {@code v}, lists laid out first. */
    public static String text(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof RecyclerView && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY);
            v.measure(w, h);
            v.layout(0, 0, 480, 2400);
        }
        StringBuilder t = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t.append(text(((ViewGroup) v).getChildAt(i)));
        return t.toString();
    }

    /** Clicks row {@code i} of a list. */
    public static void row(RecyclerView r, int i) throws Exception {
        until(() -> { text(r); return r.findViewHolderForAdapterPosition(i) != null; });
        AppHarness.tap(r.findViewHolderForAdapterPosition(i).itemView);
    }

    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        View v = t.getView();
        TextView tv = v instanceof TextView ? (TextView) v : v == null ? null : v.findViewById(android.R.id.message);
        return tv != null ? tv.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static String token() {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "SPUTILS_TOKEN", "");
    }

    /** What the pay page's script does on a pay button: asks the service for an order ({@code way} 1 Alipay, 2 WeChat). */
    public static JsonObject payPageOrder(String kind, int way) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/h5/order?kind=" + kind + "&way=" + way + "&token=" + token()).openConnection();
        c.setRequestMethod("POST");
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The device has Alipay (its scheme resolves), as the pay checks expect. */
    public static void alipayInstalled() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.eg.android.AlipayGphone";
        ri.activityInfo.name = "AlipayLauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), ri);
    }

}
