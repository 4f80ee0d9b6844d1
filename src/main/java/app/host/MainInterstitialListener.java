package app.host;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.fbads.FbInterstitialAd;

/**
 * Holds the main activity for the Facebook interstitial callbacks.
 */
public class MainInterstitialListener implements FbInterstitialAd.InterstitialAdListener {

    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }
}
