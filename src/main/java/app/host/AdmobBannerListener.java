/*
 * Banner ad callbacks that only log a load, or a failure with its error text, under the "adTag"
 * tag; the activity argument is not kept.
 */
package app.host;

import android.util.Log;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.ads.BannerAd;

public class AdmobBannerListener implements BannerAd.BannerListener {

    public AdmobBannerListener(MainActivity activity) {
    }

    @Override
    public void onLoaded() {
        Log.w("adTag", "Admob banner loaded");
    }

    @Override
    public void onError(String error) {
        Log.w("adTag", "Admob banner Failed to loaded -> " + error);
    }
}
