/*
 * Drives the app from its launcher screen as a person would: it starts the local backend and
 * installs its certificate, launches WelcomeActivity, then repeatedly screenshots the current
 * screen, lets it settle and follows whatever activity it started. The loop ends when a screen
 * starts nothing or after five screens. A splash screen that starts nothing is pushed on through
 * its skip view. With the signin property set, the first MainActivity reached is captured and
 * handed to signIn, whose result becomes the next screen.
 */
package com.calnebex;

import android.app.Activity;
import android.content.Intent;

import com.calnebex.ui.guide.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): the backend stand-in, then the manifest's application and launcher
 * activity under Robolectric, its host; each screen reached is printed and saved as a PNG in target/screens.
 * With -Dsignin=PHONE:PASSWORD it then agrees to the first-run dialog, taps "去登录" and signs in as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "xxhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        AppHarness.backend();
        AppHarness.installCertificate();
        Activity screen = AppHarness.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        int n = 0;
        boolean signedIn = false;
        // n counts screenshots. The sign-in branch also increments n, so it uses up one of the
        // five allowed screens.
        while (screen != null && n < 5) {
            show(screen, String.valueOf(++n));
            AppHarness.idleFor(1000);
            // A condition that never holds makes waitFor spend its whole 1500 ms, giving delayed
            // work such as a timer time to start the next activity.
            AppHarness.waitFor(() -> false, 1500);
            Activity next = AppHarness.follow(screen);
            // Only a splash screen that started nothing gets the skip tap; any other dead end
            // leaves next null and ends the loop.
            if (next == null && screen instanceof com.calnebex.ui.guide.SplashActivity) {
                android.view.View skip = screen.findViewById(R.id.tv_skip);
                if (skip != null) {
                    AppHarness.tap(skip);
                    next = AppHarness.follow(screen);
                }
            }
            screen = next;
            // signedIn makes this branch run at most once, even if MainActivity is reached again
            // after signing in.
            if (screen instanceof com.calnebex.ui.main.MainActivity && System.getProperty("signin") != null && !signedIn) {
                signedIn = true;
                show(screen, String.valueOf(++n));
                // A split limit of 2 keeps later colons in the password: "138:pa:ss" gives phone
                // "138" and password "pa:ss".
                screen = signIn(screen, System.getProperty("signin").split(":", 2));
            }
        }
    }

    private static Activity signIn(Activity main, String[] account) throws Exception {
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        // The first-run dialog sits in the decor view's last child, so only that layer is
        // searched; if no dialog is shown, the tap is skipped.
        android.view.View yes = decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.fl_dialog_yes);
        if (yes != null) AppHarness.tap(yes);
        AppHarness.tap(main.findViewById(R.id.ll_add_cloud_desktop));
        Activity login = AppHarness.follow(main);
        ((android.widget.EditText) login.findViewById(R.id.ed_phone)).setText(account[0]);
        ((android.widget.EditText) login.findViewById(R.id.ed_password)).setText(account[1]);
        AppHarness.tap(login.findViewById(R.id.iv_agreement));
        AppHarness.tap(login.findViewById(R.id.phone_login_sure));
        show(login, "sign-in");
        // Waits up to 8 s for the login screen to start a successor, then adds a fixed 3 s settle
        // only if one appeared.
        AppHarness.waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null, 8000);
        Activity next = AppHarness.follow(login);
        if (next != null) AppHarness.waitFor(() -> false, 3000);
        return next;
    }

    private static void show(Activity screen, String n) throws Exception {
        // For example, show(screen, "3") on SplashActivity writes
        // target/screens/3-SplashActivity.png.
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        AppHarness.screenshot(screen, png);
        System.out.println("=== screen " + n + ": " + screen.getClass().getName() + " (" + png + ")");
        System.out.println(AppHarness.screenText(screen));
    }
}
