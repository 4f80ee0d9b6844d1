/*
 * Fb banner callbacks for the support screen that only log a load, or a failure with its error
 * text, under the "DebugFB" tag, like the main screen's.
 */
package app.host;

import android.util.Log;

import com.dalrano.global.vpn.ui.activity.SupportActivity;

import app.ads.placement.BannerAdHolder;

public class SupportFbBannerListener implements BannerAdHolder.FbBannerAdListener {

    public SupportFbBannerListener(SupportActivity supportActivity) {
    }

    @Override
    public void onLoaded() {
        Log.d("DebugFB", "onBannerAdLoaded: ");
    }

    @Override
    public void onFailed(String error) {
        Log.d("DebugFB", "onBannerAdFailedToLoad: " + error);
    }
}
