// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate): no machine here has
// the Play Store's update service, so this one answers "no update" unless a test's own call offers one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether an update is offered, starts the store's update screen, and reports install states
 * to the registered listeners.
 */
public class AppUpdateManager {
    /** Update availability the store answers; only a test's own call changes it. */
    public static int offeredAvailability = 1;

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(offeredAvailability));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        Intent intent = new Intent("com.google.android.play.core.install.UPDATE").setPackage("com.android.vending");
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** Installs a downloaded update, so the listeners hear "installed". */
    public void completeUpdate() {
        // Play Core's completeUpdate returns a Task and restarts the app; here listeners just hear
        // 4.
        reportInstallState(4);
    }

    /** Reports an install state to every registered listener, as the store does while it installs. */
    public void reportInstallState(int installStatus) {
        // A listener may unregister itself while it hears the state.
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
