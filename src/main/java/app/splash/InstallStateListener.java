/*
 * Follows an in-app update on the splash screen. When the update has downloaded, it shows a
 * snackbar that stays up; its Install action goes through SplashClickListener to complete the
 * update. When installed, it unregisters the activity's updateListener. Any other status shows a
 * long toast with the raw status number.
 */
package app.splash;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.SplashActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final SplashActivityNew activity;

    public InstallStateListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // 11: update downloaded, waiting to be installed
        if (installState.installStatus() == 11) {
            ConstraintLayout constraintLayout = activity.splashLayout;
            if (constraintLayout != null) {
                // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is
                // dismissed.
                Snackbar snackbar = Snackbar.make(constraintLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Install", new SplashClickListener(activity));
                // The action button is reached as the first child of the snackbar's view, a
                // SnackbarContentLayout, and its text is set to this white.
                int color = activity.getResources().getColor(R.color.white);
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                snackbar.show();
                return;
            }
            // With a null layout this Kotlin intrinsic throws UninitializedPropertyAccessException
            // naming splash, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("splash");
            throw null;
        } else if (installState.installStatus() == 4) {
            // 4: update installed, stop listening
            AppUpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                InstallStateListener listener = activity.updateListener;
                Intrinsics.checkNotNull(listener);
                manager.unregisterListener(listener);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + installState.installStatus(), Toast.LENGTH_LONG).show();
        }
    }
}
