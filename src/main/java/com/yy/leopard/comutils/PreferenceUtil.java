/*
 * Static helpers read and write key-value settings in one of two stores: the app's default shared
 * preferences or a named private preferences file. Both stores are looked up again from the global
 * context on every call. Each put or remove opens its own editor and saves it with apply(), which
 * updates the in-memory values at once and writes to disk in the background. incrementInt and
 * clearFile use commit() instead, which writes synchronously. When a key is absent, getters fall
 * back to fixed defaults: "" for strings, 0 for longs and the OrZero ints, and an empty set for
 * string sets.
 */
package com.yy.leopard.comutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.flyup.common.utils.ContextUtil;

import java.util.HashSet;
import java.util.Set;

public class PreferenceUtil {
    /**
     * The new value is visible to reads straight after this call, but apply() reports no disk
     * failure to the caller.
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putString(key, value);
        editor.apply();
    }
    public static void remove(String key){
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.remove(key);
        editor.apply();
    }

    public static void removeInFile(String fileName, String key) {
        SharedPreferences.Editor editor = getFilePreferences(fileName).edit();
        editor.remove(key);
        editor.apply();
    }

    public static void putStringInFile(String fileName, String key, String value) {
        SharedPreferences.Editor editor = getFilePreferences(fileName).edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Stores the whole set under one key, replacing any earlier set rather than merging with it.
     */
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putStringSet(key, value);
        editor.apply();
    }
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putBooleanInFile(String fileName, String key, boolean value) {
        SharedPreferences.Editor editor = getFilePreferences(fileName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putLongInFile(String fileName, String key, long value) {
        SharedPreferences.Editor editor = getFilePreferences(fileName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putIntInFile(String fileName, String key, int value) {
        SharedPreferences.Editor editor = getFilePreferences(fileName).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A null name selects the default preferences. Any other name selects that private file. The
     * current value is read with a default of 0, the delta is added, and the result is committed.
     * For example, a stored 3 plus a value of 2 writes 5, and a missing key plus 1 writes 1.
     * Ordinary int addition wraps, so Integer.MAX_VALUE plus 1 stores Integer.MIN_VALUE. The
     * return value is commit()'s success flag.
     */
    public static boolean incrementInt(String sharePreferencesName, String key, int value) {
        SharedPreferences sharedPreferences = null;
        if (sharePreferencesName == null) {
            sharedPreferences = getDefaultPreferences();
        } else {
            sharedPreferences = getFilePreferences(sharePreferencesName);
        }
        int count = sharedPreferences.getInt(key, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, count + value);
        return editor.commit();// 同步执行
    }

    /**
     * Removes every key in the named file synchronously, and the commit result is discarded.
     */
    public static void clearFile(String fileName) {
        getFilePreferences(fileName).edit().clear().commit();
    }

    private static SharedPreferences.Editor getDefaultEditor() {
        return getDefaultPreferences().edit();
    }

    /**
     * Opens or creates the file in MODE_PRIVATE. It is public so callers can read value types that
     * have no wrapper here.
     */
    public static SharedPreferences getFilePreferences(String fileName) {
        return ContextUtil.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static int getDefaultInt(String key, int defValue) {
        return getDefaultPreferences().getInt(key, defValue);
    }

    public static int getIntFromFile(String fileName, String key, int defValue) {
        return getFilePreferences(fileName).getInt(key, defValue);
    }

    /**
     * Uses the app-wide default file that PreferenceManager selects for the global context.
     */
    private static SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ContextUtil.getContext());
    }

    public static boolean getBooleanFromFile(String fileName, String key, boolean defValue) {
        return getFilePreferences(fileName).getBoolean(key, defValue);
    }

    public static boolean getDefaultBoolean(String key, boolean defValue) {
        return getDefaultPreferences().getBoolean(key, defValue);
    }

    /**
     * A missing key and a stored empty string both come back as "", so callers cannot tell the two
     * apart.
     */
    public static String getDefaultString(String key) {
        return getDefaultPreferences().getString(key, "");

    }

    public static String getStringFromFile(String fileName, String key) {
        return getFilePreferences(fileName).getString(key, "");
    }

    /**
     * Passing null routes the increment to the default preferences inside incrementInt.
     */
    public static boolean incrementDefaultInt(String key, int value) {
        return incrementInt(null, key, value);
    }

    public static long getLongFromFile(String fileName, String key) {
        return getFilePreferences(fileName).getLong(key, 0);
    }

    /**
     * A fresh empty HashSet is created for each call where the key is missing.
     */
    public static Set<String> getDefaultStringSet(String key) {
        return getDefaultPreferences().getStringSet(key, new HashSet<String>());
    }

    public static int getIntFromFileOrZero(String fileName, String key) {
        return getIntFromFile(fileName, key, 0);
    }

    public static boolean getDefaultBooleanFalse(String key) {
        return getDefaultBoolean(key, false);
    }

    public static long getDefaultLong(String key) {
        return getDefaultPreferences().getLong(key, 0);
    }

    public static int getDefaultIntOrZero(String key) {
        return getDefaultInt(key, 0);
    }
}
