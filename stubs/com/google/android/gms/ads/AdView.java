// Stand-in for AdMob's AdView (com.google.android.gms.ads): AdMob's servers can't be reached here, so the
// banner is a placeholder that loads whenever the device is online.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.standin.AdPlaceholder;

/**
 * A banner view that shows a solid placeholder once loaded.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * AdMob throws if size or unit id is unset; this stub doesn't.
     */
    public void loadAd(AdRequest request) {
        AdPlaceholder.load(getContext(), () -> {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(AdPlaceholder.banner(getContext()), new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(new LoadAdError(AdPlaceholder.OFFLINE + " for " + adUnitId)));
    }
}
