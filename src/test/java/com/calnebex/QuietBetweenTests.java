package com.calnebex;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's environment is set up: lets the answers to the previous test's requests arrive first,
 * so their callbacks are dropped with that test's main looper instead of running against its windows while
 * the next test starts (its process would have ended).
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(new FakeAndroidKeyStore());
        if (AppHarness.server == null) return;
        try {
            AppHarness.server.awaitQuiet(300, 5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
