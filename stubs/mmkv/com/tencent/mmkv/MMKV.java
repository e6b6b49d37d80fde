// Stand-in for MMKV (its native library can't load on the JVM): a key-value store kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context context;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    public static String initialize(Context ctx, String rootDir) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return rootDir;
    }

    /**
     * mode is ignored and each ID becomes its own private SharedPreferences file, so
     * MULTI_PROCESS_MODE does not share values across processes as MMKV does.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        if (context == null) throw new IllegalStateException("MMKV not initialized");
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    /**
     * Does nothing in this stub; MMKV uses it to set the level of its native logging.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public MMKV putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public MMKV putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public MMKV putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
        return this;
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public MMKV putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
        return this;
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public MMKV putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        sp.edit().putStringSet(key, values).apply();
        return this;
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return sp.getStringSet(key, def);
    }

    public MMKV remove(String key) {
        sp.edit().remove(key).apply();
        return this;
    }
}
