/*
 * Acknowledgement listener that ignores its manager argument and keeps no state.
 */
package app.billing.purchase;

public class PurchaseUpdateListener implements i.b.a.a.b {


    public PurchaseUpdateListener(PurchaseManager purchaseHandler) {
    }

}
