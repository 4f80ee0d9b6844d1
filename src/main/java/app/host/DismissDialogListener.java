/*
 * Closes the main activity's dialog when the bound view is clicked, leaving the connection and
 * session state untouched.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
