// Stand-in for the Play Billing client's internal client implementation (shrunk name i.b.a.a.d), written for PurchaseManager.
package i.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The billing client: holds the connection state, the bound store service and the features it
 * supports, and runs requests to the service off the main thread.
 */
public class d extends c {

    static final String TAG = "BillingClient";

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version, sent to the store as "playBillingLibraryVersion". */
    public final String b = "3.0.3";
    public final w d;
    public final Context e;
    /** The connected store service, null while not connected. */
    public InAppBillingService f;
    public r g;
    /** Feature flags, set by {@link r} from the store's isBillingSupported answers. */
    public boolean h, i_3, k, l, n, o, p, q;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        // The app never closes the client, so its threads must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public d(String unused, Context context, i_2 listener) {
        // The client outlives the activity that creates it; the receiver and the service
        // binding are therefore tied to the application context.
        e = context.getApplicationContext();
        d = new w(e, listener);
    }

    @Override
    public boolean a() {
        // Play Billing's isReady also requires the service connection in g to be set; this check
        // looks only at the state and the service.
        return a == 2 && f != null;
    }

    /** The result that explains why a request could not be made in the current state. */
    public g_2 b() {
        return a == 0 || a == 3 ? s.l : s.j;
    }

    /** Hands a result to the purchases listener on the main thread. */
    public void d(g_2 result) {
        mainHandler.post(() -> this.d.b.a.c(result, null));
    }

    /**
     * Runs the callable on a background thread. If it is not done after the timeout, it is
     * cancelled and onTimeout (when given) runs on the main thread. Returns null when the task
     * cannot be submitted.
     */
    public <T> Future<T> e(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        Future<T> future;
        try {
            future = executor.submit(callable);
        } catch (RejectedExecutionException ex) {
            Log.w(TAG, "Could not run a billing request: " + ex);
            return null;
        }
        mainHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                Log.w(TAG, "A billing request timed out and was cancelled.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }
}
