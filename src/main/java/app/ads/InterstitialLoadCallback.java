package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.host.MainAdListener;

/**
 * Stores the loaded ad on the manager and tells the host activity of every finished load.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialAdManager manager;

    // Constructor
    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Called when an ad is successfully loaded
        super.onAdLoaded(interstitialAd);
        // Stored first, because the content callback below is set through this field.
        manager.interstitialAd = interstitialAd;

        // Let the hosting activity react to the finished load
        MainActivity activity = ((MainAdListener) this.manager.host).activity;
        activity.onAdLoadFinished();

        Log.w("asdasd", "loadInterstitialAds: ad loaded");
        
        // Set the full-screen content callback for the loaded ad
        this.manager.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an ad fails to load
        super.onAdFailedToLoad(loadAdError);

        // Let the hosting activity react to the finished load
        MainActivity activity = ((MainAdListener) this.manager.host).activity;
        activity.onAdLoadFinished();

        Log.w("asdasd", "loadInterstitialAds: ad failed loaded");
        // Cleared so no earlier ad stays on the manager after a failed load.
        this.manager.interstitialAd = null;
        
        // Log the error
        Log.d(InterstitialAdManager.TAG, "onAdFailedToLoad: Ad failed to load error: " + loadAdError.toString());
    }
}
