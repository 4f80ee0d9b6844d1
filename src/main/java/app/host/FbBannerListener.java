/*
 * Fb banner callbacks for the main screen that only log a load, or a failure with its error text,
 * under the "DebugFB" tag.
 */
package app.host;

import android.util.Log;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.ads.placement.BannerAdHolder;

public class FbBannerListener implements BannerAdHolder.FbBannerAdListener {

    public FbBannerListener(MainActivity activity) {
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
