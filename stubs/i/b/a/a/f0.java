// Stand-in for the Play Billing client's replacing buy intent request (shrunk name i.b.a.a.f0), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.concurrent.Callable;

/** Asks the store for a buy intent that replaces the flow's old product (params.c) with a new one. */
public class f0 implements Callable<Bundle> {

    private final d client;
    private final f_2 params;
    private final SkuDetails details;

    public f0(d client, f_2 params, SkuDetails details) {
        this.client = client;
        this.params = params;
        this.details = details;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntentToReplaceSkus(5, client.e.getPackageName(),
                Collections.singletonList(params.c), details.b(), details.c());
    }
}
