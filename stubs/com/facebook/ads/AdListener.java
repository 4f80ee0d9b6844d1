// Stand-in for Audience Network's AdListener (com.facebook.ads).
package com.facebook.ads;

/**
 * Hears an ad's load result, clicks and impressions.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
