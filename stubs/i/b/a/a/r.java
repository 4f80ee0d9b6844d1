// Stand-in for the Play Billing client's service connection (shrunk name i.b.a.a.r), written for PurchaseManager.
package i.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

/**
 * The connection to the store's billing service: once bound, it asks the store which features it
 * supports, sets the client's flags and state, and tells the setup listener.
 */
public class r implements ServiceConnection {

    private final d client;
    private final e_2 listener;

    public r(d client, e_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The stand-in store is bound in-process: its binder is the service itself.
        InAppBillingService service = (InAppBillingService) binder;
        String packageName = client.e.getPackageName();
        int code = service.isBillingSupported(3, packageName, "inapp");
        if (code != 0) {
            client.a = 0;
            listener.b(new g_2(code, "The store does not support billing for this app."));
            return;
        }
        client.f = service;
        client.h = service.isBillingSupported(3, packageName, "subs") == 0;
        client.i_3 = service.isBillingSupported(5, packageName, "subs") == 0;
        client.k = service.isBillingSupported(6, packageName, "inapp") == 0;
        client.q = service.isBillingSupported(8, packageName, "inapp") == 0;
        client.l = service.isBillingSupported(9, packageName, "inapp") == 0;
        client.n = client.l;
        client.p = service.isBillingSupported(12, packageName, "inapp") == 0;
        client.o = service.isBillingSupported(15, packageName, "inapp") == 0;
        client.a = 2;
        listener.b(s.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.w(d.TAG, "The billing service disconnected.");
        client.f = null;
        client.a = 0;
    }
}
