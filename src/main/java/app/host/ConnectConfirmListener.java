package app.host;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Confirms a disconnect: it stops the tunnel, resets the timer state and swaps the panels back.
 */
public class ConnectConfirmListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity mainActivity = activity;
        mainActivity.stopConnection();
        // Cleared so the next ConnectRunnable starts a fresh connect instead of showing this
        // dialog.
        ICSOpenVPNApplication.sessionActive = false;

        try {
            // The timer may never have been created, so any error on cancel is ignored.
            mainActivity.countdownTimer.cancel();
        } catch (Exception e) {
            // ignored
        }

        Handler handler3 = new Handler();
        // The data panel hides at 500 ms and the today panel shows at 1000 ms, so the two slides
        // do not overlap.
        handler3.postDelayed(new HideDataRunnable(mainActivity), 500);
        new Handler().postDelayed(new ShowTodayRunnable(mainActivity), 1000);
        SharedPreferences settings_data = mainActivity.getSharedPreferences("settings_data", 0);
        String co_time = settings_data.getString("connection_time", "0");
        ICSOpenVPNApplication.sessionEnded = true;
        activity.dialog.dismiss();
        activity.connectButton.setBackgroundResource(R.drawable.connection_button_state);
    }
}
