package com.facebook.internal.monitoring.errors;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Disables a class whose run threw a Throwable, so that later runs skip it.
 */
public class ThrowableHandler {
    /**
     * A concurrent set lets threads check and disable at the same time. Adding a class twice
     * changes nothing, and nothing is ever removed.
     */
    private static final Set<Class<?>> disabled = ConcurrentHashMap.newKeySet();

    public static boolean isDisabled(Class<?> type) {
        return disabled.contains(type);
    }

    public static void handleThrowable(Throwable throwable, Class<?> type) {
        disabled.add(type);
        Log.w("ThrowableHandler", type.getSimpleName() + " disabled after " + throwable);
    }
}
