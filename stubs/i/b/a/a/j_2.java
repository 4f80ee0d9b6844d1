// Stand-in for the Play Billing client's product details listener (shrunk name i.b.a.a.j_2), written for PurchaseManager.
package i.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Receives the answer to a product details query; list is null when the query failed. */
public interface j_2 {

    void a(g_2 result, List<SkuDetails> list);
}
