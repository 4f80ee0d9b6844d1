/*
 * Watches a connectivity flag and shows a short "You're offline" toast each time the flag turns
 * false; true values do nothing.
 */
package app.host;

import android.content.res.Resources;
import android.widget.Toast;

import com.dalrano.global.vpn.ui.activity.MainActivity;

import androidx.lifecycle.Observer;

public final class OfflineObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public OfflineObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean isOnline) {
        // Unboxing means a null value throws here, so the observed source must deliver true or
        // false.
        if (!isOnline) {
            try {
                Toast.makeText(activity, "You're offline", Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
