/*
 * Dialog button handler on the splash screen that opens a mail chooser with a fixed report that no
 * server could be found. It fills in the recipient, a subject from resources and the body, and
 * turns a failure to start into a toast. The which argument is not checked, so every button wired
 * to it acts the same.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.SplashActivityNew;

import app.toast.ToastHelper;

public final class EmailFeedbackListener implements DialogInterface.OnClickListener {

    public final SplashActivityNew activity;

    public EmailFeedbackListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject_splash));
        // The fixed body gives the user a prefilled problem report to send.
        intent.putExtra(Intent.EXTRA_TEXT, "Unable to connect, No server found.");
        try {
            // let the user pick an e-mail app.
            activity.startActivity(Intent.createChooser(intent, "Send E-mail"));
        } catch (ActivityNotFoundException ex) {
            ToastHelper.showToast(activity, "No email app found.");
        } catch (Exception ex) {
            ToastHelper.showToast(activity, "Network Error");
        }
    }
}
