/*
 * Receives the update check result on the splash screen and chooses between starting the update
 * flow and going on with startup. Both update branches start the flow with the activity's
 * updateRequestCode, so the result returns to the activity under that code. A failure to start the
 * flow ends in continueStartup, as the no-update case does.
 */
package app.splash;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.dalrano.global.vpn.ui.SplashActivityNew;

public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final SplashActivityNew activity;

    public UpdateSuccessListener(SplashActivityNew splashActivityNew) {
        this.activity = splashActivityNew;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // update available and an immediate update is allowed
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // The update can't be started here, so startup goes on without it.
                activity.continueStartup();
            }
        } else if (appUpdateInfo.updateAvailability() == 3) {
            // an update is already in progress, resume it
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                activity.continueStartup();
            }
        } else {
            // Covers every other availability value, including no update, so startup goes on
            // without one.
            activity.continueStartup();
        }
    }
}
