/*
 * Reads a boolean from the app's default shared preferences. App.instance must already be set,
 * which happens in App.onCreate.
 */
package com.github.catvod.utils;

import android.preference.PreferenceManager;

import com.fongmi.android.tw.App;

public final class Prefs {

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getBoolean(key, defValue);
    }
}
