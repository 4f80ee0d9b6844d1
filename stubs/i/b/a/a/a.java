// Stand-in for the Play Billing client's acknowledge parameters (shrunk name i.b.a.a.a), written for PurchaseManager.
package i.b.a.a;

/** What to acknowledge: the purchase token. */
public class a {

    public String a;
}
