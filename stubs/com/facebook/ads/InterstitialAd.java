// Stand-in for Audience Network's InterstitialAd (com.facebook.ads): its ad servers can't be reached here,
// so the ad is a full-screen placeholder that loads whenever the device is online.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import ads.standin.AdPlaceholder;

/**
 * A full-screen ad, shown as a placeholder with a close button; once shown it is no longer loaded.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        AdPlaceholder.load(context, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError(AdPlaceholder.OFFLINE + " for " + placementId)));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Audience Network shows from any Context; this cast needs an Activity.
        AdPlaceholder.showFullScreen((Activity) context, () -> listener.onInterstitialDismissed(this));
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
