// Stand-in for AdMob's FullScreenContentCallback (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * Hears a full-screen ad being shown and closed.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
