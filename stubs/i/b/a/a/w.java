// Stand-in for the Play Billing client's purchases-updated receiver holder (shrunk name i.b.a.a.w), written for PurchaseManager.
package i.b.a.a;

import android.content.Context;

/** Holds the context the purchases-updated receiver is registered on, and the receiver. */
public class w {

    public final Context a;
    public final v b;

    public w(Context context, i_2 listener) {
        a = context;
        b = new v(this, listener);
    }
}
