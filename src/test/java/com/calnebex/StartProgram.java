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
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        AppHarness.backend();
        AppHarness.installCertificate();
        Activity screen = AppHarness.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        int n = 0;
        while (screen != null && n < 5) {
            show(screen, ++n);
            AppHarness.idleFor(1000);
            AppHarness.waitFor(() -> false, 1500);
            Activity next = AppHarness.follow(screen);
            if (next == null && screen instanceof com.calnebex.ui.guide.SplashActivity) {
                android.view.View skip = screen.findViewById(R.id.tv_skip);
                if (skip != null) {
                    skip.performClick();
                    next = AppHarness.follow(screen);
                }
            }
            screen = next;
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        AppHarness.screenshot(screen, png);
        System.out.println("=== screen " + n + ": " + screen.getClass().getName() + " (" + png + ")");
        System.out.println(AppHarness.screenText(screen));
    }
}
