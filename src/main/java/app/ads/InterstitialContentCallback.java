package app.ads;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.host.MainAdListener;

/**
 * Once the AdMob interstitial is closed, drops it and lets the main screen run the action it held back.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager manager = loadCallback.manager;
        // The ad is dropped before the held-back action runs. The cast on the next line needs the
        // manager's host to be a MainAdListener.
        manager.interstitialAd = null;
        MainActivity activity = ((MainAdListener) manager.host).activity;
        activity.onInterstitialClosed();
    }
}
