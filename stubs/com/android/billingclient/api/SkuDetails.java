// Stand-in for the Play Billing client's SkuDetails (shrunk members), written for PurchaseManager.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The details of one product as the store reports them, read from its JSON. */
public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** The product id. */
    public String b() {
        return b.optString("productId");
    }

    /** The product type, "subs" or "inapp". */
    public String c() {
        return b.optString("type");
    }

    /** The package the product belongs to, "" when the store does not say. */
    public String d() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
