package com.calnebex.ui.paymanage;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import com.calnebex.AppHarness;
import com.calnebex.ui.guide.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        AppHarness.backend();
        AppHarness.installCertificate();
        Activity a = AppHarness.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println("DBG finishing=" + a.isFinishing() + " next=" + shadowOf(a).peekNextStartedActivity());
        AppHarness.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        System.out.println("DBG after wait next=" + shadowOf(a).peekNextStartedActivity() + " uptime=" + android.os.SystemClock.uptimeMillis());
        AppHarness.idleFor(1000);
        System.out.println("DBG after idleFor next=" + shadowOf(a).peekNextStartedActivity());
    }
}
