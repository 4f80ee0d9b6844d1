/*
 * Passes the main activity as an FbInterstitialAd callback; the class keeps the activity reference
 * and declares no methods of its own.
 */
package app.host;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.ads.placement.FbInterstitialAd;

public class MainInterstitialListener implements FbInterstitialAd.InterstitialCallback {

    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }
}
