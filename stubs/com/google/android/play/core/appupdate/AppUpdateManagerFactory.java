// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Creates the update manager of the store stand-in.
 */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        // Context is ignored here, unlike Play Core.
        return new AppUpdateManager();
    }
}
