// Stand-in for the Play Billing client's base client type (shrunk name i.b.a.a.c), written for PurchaseManager.
package i.b.a.a;

/** The billing client as PurchaseManager holds it; {@link d} is the working one. */
public abstract class c {

    /** Whether the client is connected to the billing service and ready for requests. */
    public abstract boolean a();
}
