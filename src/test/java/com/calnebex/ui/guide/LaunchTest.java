/*
 * Checks where a launch leads. WelcomeActivity opens the guide until the "install" preference is
 * set and MainActivity after that, passing a deep link's page value as "uri_jump". Skipping the
 * guide sets that flag and opens the main screen. The app's signature check fails until the
 * harness installs its certificate.
 */
package com.calnebex.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calnebex.AppHarness;
import com.calnebex.AppSecurityUtils;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launch routing and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    private static Intent routeFrom(Intent launch) {
        // Launches the welcome screen and idles 900 ms for it to route, then pops what it started,
        // or null.
        WelcomeActivity welcome = AppHarness.launch(WelcomeActivity.class, launch);
        AppHarness.idleFor(900);
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensGuideThenInstalledLaunchOpensMainWithDeepLinkPage() throws Exception {
        // The certificate is installed first. The last test shows the signature check fails
        // without it.
        AppHarness.installCertificate();
        assertEquals(SplashActivity.class.getName(), routeFrom(new Intent(Intent.ACTION_MAIN)).getComponent().getClassName());

        // With the install flag set, launches go to the main screen.
        SPUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "install", true);
        Intent main = routeFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("calnebex://open?page=2")));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The page value "2" from the link is passed on. A plain launch carries no such extra.
        assertEquals("2", main.getStringExtra("uri_jump"));
        assertNull(routeFrom(new Intent(Intent.ACTION_MAIN)).getStringExtra("uri_jump"));
    }

    @Test
    public void guideSkipStoresInstallFlagAndOpensMain() throws Exception {
        AppHarness.installCertificate();
        WelcomeActivity welcome = AppHarness.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        AppHarness.idleFor(900);
        Activity guide = AppHarness.follow(welcome);
        assertTrue(guide instanceof SplashActivity);
        AppHarness.tap(guide.findViewById(R.id.tv_skip));
        // Skipping stores the flag, starts the main screen and finishes the guide.
        assertTrue(SPUtils.getBoolean(guide, "install", false));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signatureCheckRefusesWithoutTheReleaseCertificate() throws Exception {
        // A bare activity is enough for the check. It fails before the certificate is installed
        // and passes after.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertFalse(AppSecurityUtils.checkAppSignature(activity));
        AppHarness.installCertificate();
        assertTrue(AppSecurityUtils.checkAppSignature(activity));
    }
}
