// Stand-in for the Play Billing client's acknowledge listener (shrunk name i.b.a.a.b), written for PurchaseManager.
package i.b.a.a;

/** Marks the listener of an acknowledgement; PurchaseManager needs no callback from it. */
public interface b {
}
