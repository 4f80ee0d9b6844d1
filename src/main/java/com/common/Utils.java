package com.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContextProvider;

/**
 * Keeps small values, such as the signed-in e-mail, in the app's preferences.
 */
public class Utils {
    public static SharedPreferences prefs() {
        // Needs AppContextProvider.onCreate to have run first. Before that getContext returns null
        // and this call throws.
        return AppContextProvider.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
