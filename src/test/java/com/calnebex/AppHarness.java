package com.calnebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Runs the app as its host would: the backend stand-in on a free local port, the signing certificate installed. */
public final class AppHarness {
    public static BackendServer server;
    private static Object testApp;

    private AppHarness() {
    }

    /**
     * One backend stand-in per JVM; the app reads its address from the "calnebex.server" setting.
     * Each test (each new Application) starts from the seed data.
     */
    public static BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        System.setProperty("calnebex.server", server.baseUrl()); // the stand-in of this sandbox (classes with another graphics mode have their own)
        if (testApp != org.robolectric.RuntimeEnvironment.getApplication()) {
            testApp = org.robolectric.RuntimeEnvironment.getApplication();
            server.reset();
            com.calnebex.retrofitHelper.ResponseConverter.isTimeOut = false;
            com.calnebex.ui.main.MainActivity.isNoticeServer = false;
            com.calnebex.websocket.WebSocketUtils.INSTANCE.closeConnect("test", false);
            com.calnebex.websocket.WebSocketUtils.INSTANCE.setMWebSocketFailure(true);
            // no screen of an earlier test still listens on the app's event bus (its process would have ended)
            com.sylelio.baselibrary.rxbus.RxBus2.getInstance().unRegisterAll();
        }
        return server;
    }

    /** Registers the release certificate for the app's package, as an installer would. */
    public static void installCertificate() throws Exception {
        byte[] cert;
        try (InputStream in = AppHarness.class.getResourceAsStream("/signing/release-cert.der")) {
            cert = in.readAllBytes();
        }
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(cert)};
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The program's start as a user goes through it: the launcher, the first-run guide skipped, up to the
     * main screen, whose controller is returned so a test can pause and resume it as the system would.
     */
    public static org.robolectric.android.controller.ActivityController<com.calnebex.ui.main.MainActivity> startToMain() throws Exception {
        backend();
        installCertificate();
        Activity a = launch(com.calnebex.ui.guide.WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        while (true) {
            Activity from = a;
            idleFor(1000);
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
            if (shadowOf(a).peekNextStartedActivity() == null && a instanceof com.calnebex.ui.guide.SplashActivity) tap(a.findViewById(R.id.tv_skip));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(com.calnebex.ui.main.MainActivity.class.getName()))
                return Robolectric.buildActivity(com.calnebex.ui.main.MainActivity.class, next).setup();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            a = launch(type, next);
        }
    }

    /** Starts the activity that {@code from} asked for, as the system would, or returns null. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Runs the main looper, its clock moving with real time, until {@code done} holds (network answers arrive on other threads). */
    public static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Advances the main looper's clock, running what was posted with a delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Taps a control as a user would: it fails unless the control is shown, has a size, and shows a word or
     * an image (in itself or in a child).
     */
    public static void tap(View control) {
        if (control == null) throw new AssertionError("the control is not on the screen");
        idleFor(0);
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        if (!control.isShown()) throw new AssertionError(name + " is not shown");
        if (control.getWidth() <= 0 || control.getHeight() <= 0)
            throw new AssertionError(name + " has no size (" + control.getWidth() + "x" + control.getHeight() + ")");
        if (!showsWordOrImage(control)) throw new AssertionError(name + " shows neither a word nor an image");
        control.performClick();
    }

    private static boolean showsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) return false;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) return true;
        if (view instanceof android.widget.CompoundButton) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsWordOrImage(group.getChildAt(i))) return true;
            return false;
        }
        return view.getBackground() != null && !(view.getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    /** The text of every shown TextView, top to bottom. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
