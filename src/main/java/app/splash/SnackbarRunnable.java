/*
 * Shows the given message on the splash layout in a snackbar that stays up until the user taps
 * Okay. The Okay action is a SnackbarDismissListener built around this snackbar. As a Runnable it
 * can be posted to run later.
 */
package app.splash;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.dalrano.global.vpn.ui.SplashActivityNew;

import app.ui.snackbar.SnackbarDismissListener;
import kotlin.jvm.internal.Intrinsics;

public final class SnackbarRunnable implements Runnable {

    public final SplashActivityNew activity;

    public final String message;

    public SnackbarRunnable(SplashActivityNew splashActivityNew, String message) {
        this.activity = splashActivityNew;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintLayout constraintLayout = activity.splashLayout;
        if (constraintLayout != null) {
            Snackbar snackbar = Snackbar.make(constraintLayout, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Okay", new SnackbarDismissListener(snackbar));
            snackbar.show();
            return;
        }
        // With a null layout the Kotlin intrinsic throws UninitializedPropertyAccessException
        // naming splash, so no snackbar appears.
        Intrinsics.throwUninitializedPropertyAccessException("splash");
        throw null;
    }
}
