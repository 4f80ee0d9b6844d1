/*
 * Opens the privacy policy inside the app by starting loadingWebData with a title and with a link
 * read from string resources.
 */
package app.host;

import android.content.Intent;
import android.view.View;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.SubscriptionActivity;
import com.dalrano.global.vpn.ui.activity.loadingWebData;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    public PrivacyPolicyClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, loadingWebData.class);
        // The extra keys activityName and webLink have to match the keys loadingWebData looks up,
        // or it receives nothing.
        intent.putExtra("activityName", "Privacy Policy");
        intent.putExtra("webLink", activity.getResources().getString(R.string.privacy_policy_link));
        activity.startActivity(intent);
    }
}
