package com.facebook.internal.monitoring.activity;

import android.app.ActivityManager;
import android.util.Log;

import java.util.List;

import app.core.AppContextProvider;

/**
 * Logs the processes of this app that the ActivityManager reports in an error state (crashed or not
 * responding).
 */
public class ActivityManagerHelper {
    public static void process(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
        // The ActivityManager returns null rather than an empty list when no process is in an
        // error state.
        if (errors == null) {
            return;
        }
        String packageName = AppContextProvider.getContext().getPackageName();
        for (ActivityManager.ProcessErrorStateInfo error : errors) {
            // The name must equal the package name exactly. For example, a process named package +
            // ":remote" is skipped.
            if (packageName.equals(error.processName)) {
                Log.w("ActivityManagerHelper", "Process " + error.processName + " in error state " + error.condition + ": " + error.shortMsg);
            }
        }
    }
}
