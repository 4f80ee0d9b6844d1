// Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads.interstitial): AdMob's servers can't be
// reached here, so the ad is a full-screen placeholder that loads whenever the device is online.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import ads.standin.AdPlaceholder;

/**
 * A loaded full-screen ad, shown as a placeholder with a close button.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdPlaceholder.load(context, () -> loadCallback.onAdLoaded(new InterstitialAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(AdPlaceholder.OFFLINE + " for " + adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdPlaceholder.showFullScreen(activity, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
