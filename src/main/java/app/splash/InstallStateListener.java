package app.splash;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.SplashActivityNew;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to install state changes during an update download.
 */
public final class InstallStateListener implements i.d.b.d.a.f.a {

    public final SplashActivityNew activity;

    public InstallStateListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        SplashActivityNew activity = this.activity;
        InstallState installState = (InstallState) obj;
        // 11: update downloaded, waiting to be installed
        if (installState.c() == 11) {
            ConstraintLayout constraintLayout = activity.splashLayout;
            if (constraintLayout != null) {
                // Duration -2 keeps the snackbar visible until the user acts on it.
                Snackbar snackbar = Snackbar.j(constraintLayout, "New app is ready!", -2);
                snackbar.k("Install", new SplashClickListener(activity));
                int color = activity.getResources().getColor(R.color.white);
                ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(color);
                snackbar.l();
                return;
            }
            // Reaching this means splashLayout was never set, and it throws instead of showing
            // nothing.
            Intrinsics.throwUninitializedPropertyAccessException("splash");
            throw null;
        } else if (installState.c() == 4) {
            // 4: update installed, stop listening
            i.d.b.d.a.a.b manager = activity.appUpdateManager;
            if (manager != null) {
                Intrinsics.checkNotNull(manager);
                InstallStateListener listener = activity.updateListener;
                Intrinsics.checkNotNull(listener);
                // The same listener instance held by the activity must be passed, or it stays
                // registered.
                manager.b(listener);
            }
        } else {
            // Every other state is shown to the user as a long toast with its raw number.
            Toast.makeText(activity.getApplicationContext(), Intrinsics.stringPlus("InstallStateUpdatedListener: state: ", Integer.valueOf(installState.c())), 1).show();
        }
    }
}
