/*
 * Dismisses the dialog held by faq_activity when the bound view is clicked, while the activity
 * itself stays open.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.faq_activity;

public class FaqCloseListener implements View.OnClickListener {
    public final faq_activity activity;

    public FaqCloseListener(faq_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
