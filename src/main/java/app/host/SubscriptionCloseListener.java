/*
 * Closes the subscription screen by finishing its activity when the bound view is clicked, which
 * returns to the screen below it.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.SubscriptionActivity;

public final class SubscriptionCloseListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    public SubscriptionCloseListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
