// Stand-in for Audience Network's AdView (com.facebook.ads): its ad servers can't be reached here, so the
// banner is a placeholder that loads whenever the device is online.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.standin.AdPlaceholder;

/**
 * A banner view that shows a solid placeholder once loaded.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Audience Network allows no listener; here a load without one fails.
     */
    public void loadAd(LoadAdConfig<AdListener> config) {
        AdPlaceholder.load(getContext(), () -> {
            removeAllViews();
            int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
            addView(AdPlaceholder.banner(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            config.listener.onAdLoaded(this);
        }, () -> config.listener.onError(this, new AdError(AdPlaceholder.OFFLINE + " for " + placementId)));
    }
}
