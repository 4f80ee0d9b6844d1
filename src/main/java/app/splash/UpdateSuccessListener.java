package app.splash;

import android.content.IntentSender;

import com.dalrano.global.vpn.ui.SplashActivityNew;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the app update info request made by the splash screen.
 */
public final class UpdateSuccessListener implements i.d.b.d.a.h.b {

    public final SplashActivityNew activity;

    public UpdateSuccessListener(SplashActivityNew splashActivityNew) {
        this.activity = splashActivityNew;
    }

    @Override // i.d.b.d.a.h.b
    public final void onSuccess(Object obj) {
        SplashActivityNew splashActivityNew = this.activity;
        i.d.b.d.a.a.a appUpdateInfo = (i.d.b.d.a.a.a) obj;
        // update available and an immediate update is allowed
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(i.d.b.d.a.a.c.c(1)) != null) {
            try {
                i.d.b.d.a.a.b manager = splashActivityNew.appUpdateManager;
                Intrinsics.checkNotNull(manager);
                // Type 1 is passed again, so the resumed or new flow uses the same update type;
                // the result comes back under updateRequestCode.
                manager.e(appUpdateInfo, 1, splashActivityNew, splashActivityNew.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.a == 3) {
            // an update is already in progress, resume it
            try {
                i.d.b.d.a.a.b manager2 = splashActivityNew.appUpdateManager;
                Intrinsics.checkNotNull(manager2);
                manager2.e(appUpdateInfo, 1, splashActivityNew, splashActivityNew.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            // Any other status, including no update, lets startup go on.
            splashActivityNew.continueStartup();
        }
    }
}
