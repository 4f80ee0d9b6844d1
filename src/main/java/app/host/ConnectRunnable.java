/*
 * Runs one press of the main connect control. With no session active it starts a connection
 * attempt; with a session active it shows the disconnect dialog when allowed. An attempt connects
 * with the selected profile, swaps the today panel for the data panel and starts a countdown. The
 * countdown shares secondsLeft, connectionState, sessionActive and sessionEnded with other code
 * through static fields of ICSOpenVPNApplication.
 */
package app.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.MainActivity;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import app.util.NetworkUtil;

public class ConnectRunnable implements Runnable {

    public final MainActivity activity;

    public ConnectRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // sessionActive marks an active session; it is set only after the timer starts.
        if (!ICSOpenVPNApplication.sessionActive) {
            // Without a selected profile file, the press only writes a log line.
            if (activity.fileSelected) {
                // With no network the attempt ends silently and sessionActive stays false, so the
                // next press tries again.
                if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
                    return;
                }
                try {
                    // A failure while connecting skips everything below it, so no timer starts and
                    // sessionActive stays false.
                    MainActivity.connectWithProfile(activity, activity.profile);
                    // The two delayed slides run in order: the today panel slides down after 500
                    // ms, then the data panel slides up after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.slideLayout(activity, R.id.ll_main_today, R.anim.slide_down_800, false);
                        }
                    }, 500);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.slideLayout(activity, R.id.ll_main_data, R.anim.slide_up_800, true);
                        }
                    }, 1000);

                    // progress starts at 10 and grows on every tick by the lo_10dpGrid dimension
                    // in pixels, with any fraction cut off by the int cast.
                    activity.progress = 10;
                    // secondsLeft starts at 30.
                    ICSOpenVPNApplication.secondsLeft = 30L;
                    try {
                        // 32000 ms with 1000 ms ticks gives about 32 ticks, enough for secondsLeft
                        // to go from 30 to 1 before onFinish.
                        activity.countdownTimer = new CountDownTimer(32000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                ICSOpenVPNApplication.secondsLeft -= 1L;
                                activity.progress += (int) activity.getResources().getDimension(R.dimen.lo_10dpGrid);
                                // State 2 stops the countdown, allows the disconnect dialog and
                                // saves the remaining seconds as a string. For example, reaching
                                // state 2 at the 12th tick stores "18".
                                if (ICSOpenVPNApplication.connectionState == 2) {
                                    // Cancelling stops later ticks, so a session that reached
                                    // state 2 is never abandoned by the secondsLeft check on a
                                    // later tick.
                                    activity.countdownTimer.cancel();
                                    activity.canShowDialog = true;
                                    SharedPreferences settings_data = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = settings_data.edit();
                                    editor.putString("connection_time", String.valueOf(ICSOpenVPNApplication.secondsLeft));
                                    editor.apply();
                                }

                                // Before state 2, the disconnect dialog is allowed once 10 seconds
                                // have passed, at secondsLeft 20 or lower.
                                if (ICSOpenVPNApplication.secondsLeft <= 20L) {
                                    activity.canShowDialog = true;
                                }

                                // If secondsLeft reaches 1 before state 2, the attempt is given
                                // up. The connection stops and the panels slide back.
                                if (ICSOpenVPNApplication.secondsLeft <= 1L) {
                                    activity.countdownTimer.cancel();
                                    try {
                                        // stopConnection runs inside the try, so if it fails,
                                        // sessionActive is still reset below.
                                        activity.stopConnection();

                                        // The panels slide back in the reverse order of the start:
                                        // data down at 500 ms, then today up at 1000 ms.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.slideLayout(activity, R.id.ll_main_data, R.anim.slide_down_800, false);
                                            }
                                        }, 500);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.slideLayout(activity, R.id.ll_main_today, R.anim.slide_up_800, true);
                                            }
                                        }, 1000);
                                        // sessionEnded is set only when stopping did not throw.
                                        ICSOpenVPNApplication.sessionEnded = true;

                                    } catch (Exception e) {
                                        Bundle params = new Bundle();
                                        params.putString("device_id", ICSOpenVPNApplication.deviceId);
                                        params.putString("exception", "MA3" + e.toString());
                                    }

                                    // Clearing sessionActive lets the next press start a fresh
                                    // attempt instead of opening the dialog.
                                    ICSOpenVPNApplication.sessionActive = false;
                                }
                            }

                            // Nothing happens at finish, because each outcome is decided in onTick
                            // by state 2 or by secondsLeft reaching 1.
                            public void onFinish() {
                            }
                        };
                    } catch (Exception timerError) {
                        timerError.printStackTrace();
                    }

                    // If building the timer failed, this throws and the outer catch ends the
                    // attempt with sessionActive still false.
                    activity.countdownTimer.start();
                    // The dialog stays blocked until a tick allows it, so a second press in the
                    // first 10 seconds does nothing.
                    activity.canShowDialog = false;
                    // sessionActive is set last, so it becomes true only once the timer is
                    // running.
                    ICSOpenVPNApplication.sessionActive = true;
                } catch (Exception connectError) {
                    connectError.printStackTrace();
                }
            } else {
                Log.i("TAG", "no file selected");
            }
        } else if (this.activity.canShowDialog) {
            try {
                activity.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
