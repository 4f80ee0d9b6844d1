// Stand-in for Audience Network's InterstitialAdListener (com.facebook.ads).
package com.facebook.ads;

/**
 * Also hears an interstitial being shown and closed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
