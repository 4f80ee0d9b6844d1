// Stand-in for the Play Billing client's acknowledge timeout (shrunk name i.b.a.a.b0), written for PurchaseManager.
package i.b.a.a;

import android.util.Log;

/** Logs that acknowledging a purchase timed out. */
public class b0 implements Runnable {

    // The listener type has no callback, so there is nothing to tell it.
    public b0(b listener) {
    }

    @Override
    public void run() {
        // This only logs; in Play Billing, the acknowledge listener is told a service timeout
        // result.
        Log.w(d.TAG, "Acknowledging a purchase timed out.");
    }
}
