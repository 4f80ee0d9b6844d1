/*
 * Holds the context, activity and host shared by interstitial code; the load callback sets
 * interstitialAd on success and clears it on failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdManager {
    public static final String TAG = "InterstitialAdManager";
    
    public AdHost host;
    public Context context;
    public Activity activity;
    public InterstitialAd interstitialAd;

    /**
     * Has no methods; the load callback casts host to MainAdListener.
     */
    public interface AdHost {
    }

    public InterstitialAdManager(Context context, Activity activity, AdHost host) {
        this.context = context;
        this.activity = activity;
        this.host = host;
    }
}
