/*
 * Banner ad listener for the support screen. Both the load and the error callbacks do nothing, so
 * errors are dropped.
 */
package app.host;

import com.dalrano.global.vpn.ui.activity.SupportActivity;

import app.ads.BannerAd;

public class SupportAdBannerListener implements BannerAd.BannerListener {
    public SupportAdBannerListener(SupportActivity supportActivity) {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onError(String error) {
    }
}
