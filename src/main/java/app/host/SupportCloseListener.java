/*
 * Finishes the support activity when the bound view is clicked, which closes the support screen
 * without sending any message.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.SupportActivity;

public final class SupportCloseListener implements View.OnClickListener {

    public final SupportActivity activity;

    public SupportCloseListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
