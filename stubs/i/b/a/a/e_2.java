// Stand-in for the Play Billing client's setup listener (shrunk name i.b.a.a.e_2), written for PurchaseManager.
package i.b.a.a;

/** Told when the connection to the billing service is set up, or failed to be. */
public interface e_2 {

    void b(g_2 result);
}
