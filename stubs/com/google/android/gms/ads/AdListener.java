// Stand-in for AdMob's AdListener (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * Hears a banner's load result.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
