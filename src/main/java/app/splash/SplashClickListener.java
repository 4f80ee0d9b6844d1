/*
 * Install action of the update snackbar. It asks the activity's update manager to complete a
 * downloaded update; with no manager, the click does nothing.
 */
package app.splash;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.dalrano.global.vpn.ui.SplashActivityNew;

public final class SplashClickListener implements View.OnClickListener {

    public final SplashActivityNew activity;

    public SplashClickListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateManager manager = activity.appUpdateManager;
        if (manager != null) {
            manager.completeUpdate();
        }
    }
}
