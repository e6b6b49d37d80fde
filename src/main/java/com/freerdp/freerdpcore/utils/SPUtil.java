/*
 * Reads an int from the private freerdp_sp preferences, or def when the key is absent.
 */
package com.freerdp.freerdpcore.utils;

import android.content.Context;

public class SPUtil {
    public static int getInt(Context c, String key, int def) {
        return c.getSharedPreferences("freerdp_sp", Context.MODE_PRIVATE).getInt(key, def);
    }
}
