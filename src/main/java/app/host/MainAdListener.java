/*
 * Gives the main activity to InterstitialAdManager as its ad host; the class only holds the
 * activity and declares no methods.
 */
package app.host;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.ads.InterstitialAdManager;

public class MainAdListener implements InterstitialAdManager.AdHost {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
