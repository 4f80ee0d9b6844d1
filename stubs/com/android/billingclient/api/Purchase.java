// Stand-in for the Play Billing client's Purchase (shrunk members), written for PurchaseManager.
package com.android.billingclient.api;

import i.b.a.a.g_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the store reports it, read from its JSON. */
public class Purchase {

    public final JSONObject c;

    // The stand-in store does not sign purchases, so the signature is not kept.
    public Purchase(String json, String signature) throws JSONException {
        c = new JSONObject(json);
    }

    /** The answer to a purchases query: the purchases (null on failure) and the result. */
    public static class a {

        public final List<Purchase> a;
        public final g_2 b;

        public a(g_2 result, List<Purchase> list) {
            a = list;
            b = result;
        }
    }
}
