// Stand-in for the Play Billing client's table of fixed results (shrunk name i.b.a.a.s), written for PurchaseManager.
package i.b.a.a;

/** The fixed results the client and PurchaseManager hand out. */
public final class s {

    public static final g_2 c = new g_2(3, "The billing service is not available on this device.");
    public static final g_2 d = new g_2(5, "The client is already connecting.");
    public static final g_2 f = new g_2(5, "The product type is not valid.");
    public static final g_2 g = new g_2(-2, "The store does not take extra parameters for a purchase.");
    public static final g_2 h = new g_2(-2, "The store does not take offer id tokens.");
    public static final g_2 j = new g_2(6, "The request failed.");
    public static final g_2 k = new g_2(0, "");
    public static final g_2 l = new g_2(-1, "The billing service is not connected.");
    public static final g_2 m = new g_2(-3, "The billing service did not answer in time.");
    public static final g_2 n = new g_2(-2, "The store does not support subscriptions.");
    public static final g_2 o = new g_2(-2, "The store does not support subscription updates.");
    public static final g_2 p = new g_2(-2, "The store does not support buying several products at once.");

    private s() {
    }
}
