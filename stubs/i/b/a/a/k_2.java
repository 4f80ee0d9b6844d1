// Stand-in for the Play Billing client's plain buy intent request (shrunk name i.b.a.a.k_2), written for PurchaseManager.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a plain buy intent for one product. */
public class k_2 implements Callable<Bundle> {

    private final d client;
    private final SkuDetails details;
    private final String type;

    public k_2(d client, SkuDetails details, String type) {
        this.client = client;
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntent(3, client.e.getPackageName(), details.b(), type);
    }
}
