/*
 * Confirms a disconnect. It stops the connection, clears sessionActive, cancels the countdown and
 * queues the data panel to hide after 500 ms and the today panel to return after 1000 ms. Then it
 * closes the dialog and resets the connect button's background.
 */
package app.host;

import android.os.Handler;
import android.view.View;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

public class ConnectConfirmListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopConnection();
        ICSOpenVPNApplication.sessionActive = false;

        // A null or failing timer throws here, and the exception is swallowed so the disconnect
        // still completes.
        try {
            activity.countdownTimer.cancel();
        } catch (Exception e) {
            // ignored
        }

        new Handler().postDelayed(new HideDataRunnable(activity), 500);
        new Handler().postDelayed(new ShowTodayRunnable(activity), 1000);
        ICSOpenVPNApplication.sessionEnded = true;
        activity.dialog.dismiss();
        activity.connectButton.setBackgroundResource(R.drawable.connection_button_state);
    }
}
