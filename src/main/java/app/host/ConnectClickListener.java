/*
 * Handles a press of the connect button. It records connect as the pending action, then either
 * shows a loaded interstitial ad or runs the action straight away.
 */
package app.host;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.ads.InterstitialAdManager;
import app.ads.placement.FbInterstitialAd;

public final class ConnectClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.actionButton = MainActivity.ActionButton.ActionBtnConnect;

        InterstitialAdManager manager = activity.interstitialAdManager;

        // An existing AdMob manager takes priority, and the Fb interstitial is tried only when
        // there is no manager. If the manager exists but holds no ad, control falls through to
        // handleActionButton.
        if (manager != null) {
            if (manager.interstitialAd != null) {
                InterstitialAdManager manager1 = activity.interstitialAdManager;
                InterstitialAd interstitialAd = manager1.interstitialAd;
                if (interstitialAd != null) {
                    // Returning after the ad is shown means handleActionButton is not called on
                    // this path.
                    interstitialAd.show(manager1.activity);
                    return;
                }
                Log.d(InterstitialAdManager.TAG, "showAdmobInterstitial: Ad is not loaded yet.");
                return;
            }
        } else {
            FbInterstitialAd ad = activity.fbInterstitialAd;
            if (ad != null && ad.interstitialAd.isAdLoaded()) {
                FbInterstitialAd fbInterstitialAd = activity.fbInterstitialAd;
                if (fbInterstitialAd.interstitialAd.isAdLoaded()) {
                    fbInterstitialAd.interstitialAd.show();
                }
                return;
            }
        }
        activity.handleActionButton();
    }
}
