/*
 * Thin static wrappers over one private SharedPreferences file for string, boolean, long and int
 * values. Each call reopens the file by FILE_NAME, setters save with apply(), and getters
 * substitute a fixed default when the key is absent.
 */
package cn.lanlelin.privacyagreement.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    /**
     * Every method uses this one file, so keys from all callers share a namespace.
     */
    public static final String FILE_NAME = "Fucheng";

    private SPUtil() {
    }

    public static String getData(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // getString throws ClassCastException if the key holds a non-string value. A missing key
        // becomes an empty string below, so callers cannot tell it from a stored empty string.
        String value = sp.getString(key, null);
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static void setData(Context mContext, String key, String data) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, data);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getter already sees the new value.
        editor.apply();
    }

    public static void setBoolean(Context mContext, String key, boolean data) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getBoolean(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false; getBooleanTrue is the variant that defaults to true.
        return sp.getBoolean(key, false);
    }

    public static boolean getBooleanTrue(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key reads as true, so a flag stays on until something stores false.
        return sp.getBoolean(key, true);
    }

    public static void setLong(Context mContext, String key, long data) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, data);
        editor.apply();
    }

    public static long getLong(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // 0 comes back both for a missing key and for a stored 0.
        return sp.getLong(key, 0);
    }

    public static void setInt(Context mContext, String key, int data) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getInt(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }
}
