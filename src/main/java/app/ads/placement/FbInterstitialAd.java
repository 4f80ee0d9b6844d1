/*
 * Starts loading a Facebook interstitial in the constructor, using an InterstitialListener that
 * holds this object. That listener later reads the public callback field to reach the host, so the
 * callback must be set before events arrive.
 */
package app.ads.placement;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class FbInterstitialAd {

	public static final String TAG = "FbInterstitialAd";
	public Context context;
	public InterstitialCallback callback;
	public InterstitialAd interstitialAd;

	public FbInterstitialAd(Context context, InterstitialCallback callback, String fbInterstitial) {
		this.context = context;
		this.callback = callback;
		interstitialAd = new InterstitialAd(context, fbInterstitial);
		InterstitialListener adListener = new InterstitialListener(this);
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
	}

	// Marker for the host that receives interstitial events
	public interface InterstitialCallback {
	}

}
