/*
 * Records premium as the pending action on the main activity and runs it at once, without the
 * interstitial ad step that the connect button has.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.MainActivity;

public final class PremiumClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.actionButton = MainActivity.ActionButton.ActionBtnPremium;
        activity.handleActionButton();
    }
}
