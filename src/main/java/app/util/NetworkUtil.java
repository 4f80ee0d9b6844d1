package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and holds the device id that the splash screen signs in with.
 */
public class NetworkUtil {
    public static String deviceId = "";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline. This same check feeds
        // MainActivity's online value.
        return info != null && info.isConnected();
    }
}
