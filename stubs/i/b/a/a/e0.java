// Stand-in for the Play Billing client's buy intent request with extra parameters (shrunk name i.b.a.a.e0), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent, passing the extra parameters of the billing flow. */
public class e0 implements Callable<Bundle> {

    private final d client;
    private final int apiVersion;
    private final SkuDetails details;
    private final String type;
    private final Bundle extraParams;

    // The flow parameters are already folded into extraParams (zza.zzg), so they are not kept.
    public e0(d client, int apiVersion, SkuDetails details, String type, f_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), details.b(), type, extraParams);
    }
}
