// Shared part of the AdMob and Audience Network stand-ins: their ad servers can't be reached here, so an
// ad is a plain placeholder that loads whenever the device is online.
package ads.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loads placeholder ads, shows a banner as a solid block with the word "Ad", and an interstitial as a
 * full-screen block with a close button.
 */
public class AdPlaceholder {
    public static final String OFFLINE = "No network connection available";

    /**
     * Answers a load on the main thread, as the ad SDKs do: loaded when the device is online, failed
     * otherwise.
     */
    public static void load(Context context, Runnable onLoaded, Runnable onFailed) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(online ? onLoaded : onFailed);
    }

    public static TextView banner(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x55, 0x6B, 0x2F));
        return view;
    }

    public static void showFullScreen(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(0x55, 0x6B, 0x2F));
        TextView text = banner(activity);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
