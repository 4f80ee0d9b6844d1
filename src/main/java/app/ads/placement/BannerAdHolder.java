/*
 * Builds a 50dp-high Facebook banner, adds it to the given container and starts loading it in the
 * constructor. An anonymous AdListener forwards load success and failure to the FbBannerAdListener
 * callback and ignores clicks and impressions.
 */
package app.ads.placement;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAdHolder {

	public AdView adView;
	public FbBannerAdListener callback;
	public AdListener adListener;

	public BannerAdHolder(Context context, String placementId, LinearLayout adContainer, FbBannerAdListener callback) {
		this.callback = callback;
		adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
		// The listener reads the callback field when each event fires, so assigning a new callback
		// later redirects any events still to come.
		adListener = new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				BannerAdHolder.this.callback.onFailed(error.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				BannerAdHolder.this.callback.onLoaded();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		};

		// The view is attached before loadAd, so a successful load shows the banner without
		// further steps.
		adContainer.addView(adView);
		adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
	}

	public interface FbBannerAdListener {
		void onFailed(String error);

		void onLoaded();
	}
}
