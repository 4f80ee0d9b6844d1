// Stand-in for the Play Billing client's acknowledge request (shrunk name i.b.a.a.a0), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

/** Acknowledges a purchase token with the store; a failure is only logged. */
public class a0 implements Callable<Void> {

    private final d client;
    private final a params;

    // The listener type has no callback, so there is nothing to keep it for.
    public a0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Void call() {
        InAppBillingService service = client.f;
        if (service == null) {
            Log.w(d.TAG, "Cannot acknowledge a purchase: the billing service is not connected.");
            return null;
        }
        // The listener is never told the outcome, unlike Play Billing, which hands it the result.
        Bundle answer = service.acknowledgePurchase(9, client.e.getPackageName(), params.a);
        int code = zza.zzd(answer, d.TAG);
        if (code != 0) {
            Log.w(d.TAG, "Acknowledging a purchase failed with response code " + code + ": "
                    + zza.zze(answer, d.TAG));
        }
        return null;
    }
}
