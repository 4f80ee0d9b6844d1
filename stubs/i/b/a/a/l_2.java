// Stand-in for the Play Billing client's purchases query (shrunk name i.b.a.a.l_2), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store for the app's purchases of one product type. */
public class l_2 implements Callable<Purchase.a> {

    private final d client;
    private final String type;

    public l_2(d client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public Purchase.a call() {
        InAppBillingService service = client.f;
        if (service == null) {
            return new Purchase.a(s.l, null);
        }
        // Only one call is made; Play Billing follows continuation tokens to fetch further pages.
        Bundle answer = service.getPurchases(3, client.e.getPackageName(), type);
        g_2 result = new g_2(zza.zzd(answer, d.TAG), zza.zze(answer, d.TAG));
        if (result.a != 0) {
            return new Purchase.a(result, null);
        }
        List<Purchase> purchases = v.purchasesOf(answer);
        return purchases == null ? new Purchase.a(s.j, null) : new Purchase.a(result, purchases);
    }
}
