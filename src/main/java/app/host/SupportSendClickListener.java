/*
 * Sends the support form's text as an e-mail through a chooser of mail apps, or shows a toast that
 * says why it could not. An empty field, a missing mail app and any other failure to start each
 * end in their own toast message.
 */
package app.host;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.SupportActivity;

import app.toast.ToastHelper;

public class SupportSendClickListener implements View.OnClickListener {
    public final SupportActivity activity;
    public final EditText inputText;

    public SupportSendClickListener(SupportActivity supportActivity, EditText inputFb) {
        this.activity = supportActivity;
        this.inputText = inputFb;
    }

    /**
     * This overridden function is for the Button click
     */
    @Override  // android.view.View.OnClickListener
    public void onClick(View v) {
        String text = this.inputText.getText().toString();
        String errorMessage = null;
        // Only a truly empty string is rejected; text made only of spaces passes and is sent.
        if (text.isEmpty()) {
            errorMessage = "Please explain the issue";
        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: URI with ACTION_SENDTO limits the choice to apps that handle e-mail.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            errorMessage = "Network Error";
            try {
                // let the user pick an e-mail app.
                activity.startActivity(Intent.createChooser(intent, "Send E-mail"));
                // Returning here skips the toast, which is shown only on the error paths.
                return;
            } catch (ActivityNotFoundException ex) {
                errorMessage = "No email app found.";
            } catch (Exception ex) {
                errorMessage = "Network Error";
            }
        }
        ToastHelper.showToast(activity, errorMessage);
    }
}
