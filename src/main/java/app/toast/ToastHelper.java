package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper for the toast messages
 *
 */
public class ToastHelper {

    /**
     * Toast message
     *
     * @param context context used to show the toast
     * @param message string message for displaying toast message
     */
    public static void showToast(Context context, String message) {
        // Uses the short duration; the message is shown as given, with no resource lookup.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
