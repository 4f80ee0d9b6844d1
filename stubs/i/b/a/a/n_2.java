// Stand-in for the Play Billing client's product details query (shrunk name i.b.a.a.n_2), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Asks the store for the details of some products of one type and hands them to the listener on
 * the main thread.
 */
public class n_2 implements Callable<Void> {

    /**
     * Sends every product id in a single getSkuDetails request and posts the outcome to the
     * listener on the main thread, unlike the Play Billing library, which queries the ids in
     * batches of twenty.
     */
    private final d client;
    private final String type;
    private final List<u> skus;
    private final j_2 listener;

    public n_2(d client, String type, List<u> skus, j_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result;
        List<SkuDetails> list = null;
        InAppBillingService service = client.f;
        if (service == null) {
            result = s.l;
        } else {
            ArrayList<String> ids = new ArrayList<>();
            for (u sku : skus) {
                ids.add(sku.a);
            }
            Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST", ids);
            Bundle answer = service.getSkuDetails(3, client.e.getPackageName(), type, query);
            result = new g_2(zza.zzd(answer, d.TAG), zza.zze(answer, d.TAG));
            ArrayList<String> details = answer == null ? null : answer.getStringArrayList("DETAILS_LIST");
            if (result.a == 0 && details == null) {
                result = s.j;
            } else if (result.a == 0) {
                list = new ArrayList<>();
                try {
                    for (String json : details) {
                        list.add(new SkuDetails(json));
                    }
                } catch (JSONException ex) {
                    Log.w(d.TAG, "Could not read product details: " + ex);
                    result = s.j;
                    list = null;
                }
            }
        }
        g_2 finalResult = result;
        List<SkuDetails> finalList = list;
        client.mainHandler.post(() -> listener.a(finalResult, finalList));
        return null;
    }
}
