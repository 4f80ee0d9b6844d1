// Stand-in for the Play Billing client's product details timeout (shrunk name i.b.a.a.x), written for PurchaseManager.
package i.b.a.a;

/** Tells the product details listener that the query timed out; run on the main thread. */
public class x implements Runnable {

    private final j_2 listener;

    public x(j_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.m, null);
    }
}
