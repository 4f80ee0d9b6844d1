// Stand-in for the Play Billing client's product id entry (shrunk name i.b.a.a.u), written for PurchaseManager.
package i.b.a.a;

/** One product id of a product details query. */
public class u {

    public final String a;

    public u(String sku) {
        a = sku;
    }
}
