// Stand-in for the vendor core library's QJL logger: hands on to L.
package com.rayvision.core.log;

public class QJL {
    public static void e(String tag, Object... msg) {
        L.e(tag, java.util.Arrays.toString(msg));
    }

    public static void i(String tag, Object... msg) {
        L.i(tag, msg);
    }
}
