// Stand-in for the Play Billing client's ProxyBillingActivity, written for PurchaseManager.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zza;

/**
 * Shows the store's purchase screen from the "BUY_INTENT" PendingIntent it is started with, and
 * broadcasts the outcome as "com.android.vending.billing.PURCHASES_UPDATED".
 */
public class ProxyBillingActivity extends Activity {

    private static final String TAG = "ProxyBillingActivity";
    private static final int PURCHASE_REQUEST = 100;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When re-created (e.g. on rotation) the purchase screen is already up: only wait for its result.
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent == null) {
            Log.w(TAG, "Started without a buy intent.");
            finish();
            return;
        }
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), PURCHASE_REQUEST, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException ex) {
            Log.w(TAG, "Could not show the purchase screen: " + ex);
            broadcastResult(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PURCHASE_REQUEST) {
            return;
        }
        Bundle extras = data == null ? null : data.getExtras();
        // A purchase screen closed without an answer means the user backed out.
        int code = extras == null && resultCode == RESULT_CANCELED ? 1 : zza.zzd(extras, TAG);
        broadcastResult(code, extras);
        finish();
    }

    /** Sends the outcome, with the purchases the store returned in extras, to this app only. */
    private void broadcastResult(int code, Bundle extras) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        if (extras != null) {
            update.putExtras(extras);
        }
        update.putExtra("RESPONSE_CODE", code);
        sendBroadcast(update);
    }
}
