// Stand-in for the Play Billing client's purchases-updated receiver (shrunk name i.b.a.a.v), written for PurchaseManager.
package i.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Receives the store's "com.android.vending.billing.PURCHASES_UPDATED" broadcasts and hands
 * their response code and purchases to the purchases listener.
 */
public class v extends BroadcastReceiver {

    public final i_2 a;
    /** Whether the receiver is registered. */
    public boolean b;
    public final w c;

    v(w owner, i_2 listener) {
        c = owner;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = new g_2(zza.zzd(extras, d.TAG), zza.zze(extras, d.TAG));
        a.c(result, purchasesOf(extras));
    }

    /**
     * The purchases a store answer carries as lists of purchase JSON and signatures; null when
     * it carries none or one cannot be read.
     */
    static List<Purchase> purchasesOf(Bundle bundle) {
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null) {
            return null;
        }
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            String signature = signatures != null && index < signatures.size() ? signatures.get(index) : "";
            try {
                purchases.add(new Purchase(data.get(index), signature));
            } catch (JSONException ex) {
                Log.w(d.TAG, "Could not read a purchase: " + ex);
                return null;
            }
        }
        return purchases;
    }
}
