package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a loaded AdMob banner into its container and tells the banner's listener how the load went.
 */
public class BannerAdListener extends AdListener {
    public final BannerAd bannerAd;

    public BannerAdListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdLoaded() {
        bannerAd.container.addView(bannerAd.adView);
        bannerAd.listener.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        bannerAd.listener.onError(error.getMessage());
    }
}
