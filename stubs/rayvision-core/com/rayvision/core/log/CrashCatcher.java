// Stand-in for the vendor core library's crash catcher: logs an uncaught exception through L, then passes it on.
package com.rayvision.core.log;

import android.app.Application;

public class CrashCatcher {
    private static final CrashCatcher INSTANCE = new CrashCatcher();

    public static CrashCatcher getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        if (next instanceof Handler) return;
        Thread.setDefaultUncaughtExceptionHandler(new Handler(next));
    }

    private static class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler next;

        Handler(Thread.UncaughtExceptionHandler next) {
            this.next = next;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            L.e("CrashCatcher", t.getName() + " " + L.Companion.getExceptionString(e));
            if (next != null) next.uncaughtException(t, e);
        }
    }
}
