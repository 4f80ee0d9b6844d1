/*
 * Receives Facebook interstitial events for one FbInterstitialAd and reports them to the
 * MainActivity reached through that loader's callback. Both a failed and a successful load end in
 * onInterstitialLoadFinished, so the activity proceeds the same way either way. Dismissal calls
 * onInterstitialClosed, and all other events only log.
 */
package app.ads.placement;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import app.host.MainInterstitialListener;

public class InterstitialListener implements InterstitialAdListener {
	public final FbInterstitialAd loader;

	public InterstitialListener(FbInterstitialAd loader) {
		this.loader = loader;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e(FbInterstitialAd.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
		String errorMessage = adError.getErrorMessage();
		// loader.callback must be a MainInterstitialListener; any other InterstitialCallback makes
		// this cast throw ClassCastException.
		MainInterstitialListener listener = (MainInterstitialListener) loader.callback;
		Log.w("debugFacebook", "facebook interstitial loaded" + errorMessage);
		Log.w("LoadInter", "facebook ad not loaded: " + errorMessage);
		MainActivity activity = listener.activity;
		// Signals that loading is finished even on error, so the activity does not wait for an ad
		// that never arrives.
		activity.onInterstitialLoadFinished();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.d(FbInterstitialAd.TAG, "Interstitial ad is loaded and ready to be displayed!");
		MainInterstitialListener listener = (MainInterstitialListener) loader.callback;
		Log.w("LoadInter", "facebook ad loaded");
		MainActivity activity = listener.activity;
		activity.onInterstitialLoadFinished();
	}

	@Override
	public void onAdClicked(Ad ad) {
		Log.d(FbInterstitialAd.TAG, "Interstitial ad clicked!");
	}


	@Override
	public void onLoggingImpression(Ad ad) {
		Log.d(FbInterstitialAd.TAG, "Interstitial ad impression logged!");
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		Log.e(FbInterstitialAd.TAG, "Interstitial ad displayed.");
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		Log.e(FbInterstitialAd.TAG, "Interstitial ad dismissed.");
		// Same cast rule as the load callbacks; this lets the activity resume after the user
		// closes the ad.
		MainActivity activity = ((MainInterstitialListener) loader.callback).activity;
		activity.onInterstitialClosed();
	}
}
