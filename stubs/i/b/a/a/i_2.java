// Stand-in for the Play Billing client's purchases listener (shrunk name i.b.a.a.i_2), written for PurchaseManager.
package i.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told about purchase updates and about the outcome of a billing flow. */
public interface i_2 {

    void c(g_2 result, List<Purchase> purchases);
}
