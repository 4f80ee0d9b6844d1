/*
 * Creates a standard banner ad view for one ad unit, keeps the container and listener where the
 * load callback object can reach them through this instance, and starts loading as soon as it is
 * constructed.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAd {
    public AdView adView;
    public LinearLayout container;
    public BannerListener listener;

    public interface BannerListener {
        void onLoaded();
        void onError(String message);
    }

    public BannerAd(Context context, LinearLayout container, BannerListener listener,String bannerId) {
        adView = new AdView(context);
        adView.setAdUnitId(bannerId);
        adView.setAdSize(AdSize.BANNER);
        this.listener = listener;
        this.container = container;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd, so no load result goes unobserved.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(adRequest);
    }
}
