// Stand-in for Tencent's MMKV (its native library doesn't load on the JVM): the same calls,
// kept in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        // Each encode commits the SharedPreferences file to disk synchronously on the calling
        // thread, unlike MMKV, which writes into a memory-mapped file.
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    // Like MMKV, a value is read back whatever number type it was written as.
    private Object value(String key) {
        return prefs.getAll().get(key);
    }

    public String decodeString(String key) {
        Object value = value(key);
        return value instanceof String ? (String) value : null;
    }

    public int decodeInt(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long decodeLong(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean decodeBool(String key) {
        return Boolean.TRUE.equals(value(key));
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
