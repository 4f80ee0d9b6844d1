// Stand-in for the Play Store's in-app billing service, written for PurchaseManager's billing client stand-in.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The Play Store's billing service, held in memory and bound in-process (the client casts the
 * binder to this class). It knows the products and purchases a test adds, answers the client's
 * queries in Bundles with a "RESPONSE_CODE" like the real store, records the products asked for a
 * buy intent and the acknowledged purchase tokens, and never sells: every buy intent request is
 * answered with 3 (billing unavailable).
 */
public class InAppBillingService extends Binder {

    private static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    /** When non-zero, the answer to every isBillingSupported call (e.g. 6 to fail the setup). */
    public int setupResponse;
    /** The product ids asked for a buy intent, in order. */
    public final List<String> buyRequests = Collections.synchronizedList(new ArrayList<>());
    /** The purchase tokens acknowledged. */
    public final Set<String> acknowledged = Collections.synchronizedSet(new LinkedHashSet<>());

    private final Context context;
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<Map<String, Object>> purchases = new ArrayList<>();

    /** context is the app's: it names the package and sends the purchase broadcasts. */
    public InAppBillingService(Context context) {
        this.context = context;
    }

    /** Makes a product known, of type "subs" or "inapp". */
    public synchronized void addProduct(String productId, String type) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", productId);
        product.put("type", type);
        product.put("price", "$0.99");
        product.put("title", productId);
        product.put("packageName", context.getPackageName());
        products.put(productId, product);
    }

    /**
     * Records a purchase of a known product, with a new token, not yet acknowledged, and
     * broadcasts it to the app as PURCHASES_UPDATED with response code 0.
     */
    public void addPurchase(String productId) {
        String json;
        synchronized (this) {
            if (!products.containsKey(productId)) {
                throw new IllegalArgumentException("Unknown product " + productId + "; add it with addProduct first.");
            }
            Map<String, Object> purchase = new LinkedHashMap<>();
            purchase.put("productId", productId);
            purchase.put("purchaseToken", "token-" + (purchases.size() + 1));
            purchase.put("purchaseState", 0);
            purchase.put("acknowledged", false);
            purchase.put("packageName", context.getPackageName());
            purchases.add(purchase);
            json = new JSONObject(purchase).toString();
        }
        Intent update = new Intent(PURCHASES_UPDATED).setPackage(context.getPackageName());
        update.putExtra("RESPONSE_CODE", 0);
        update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json)));
        update.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("")));
        context.sendBroadcast(update);
    }

    /** setupResponse when set; otherwise 0 for API versions up to 9 and 3 above. */
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        if (setupResponse != 0) {
            return setupResponse;
        }
        return apiVersion <= 9 ? 0 : 3;
    }

    /** The details (DETAILS_LIST) of the known products of the type among query's ITEM_ID_LIST. */
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle query) {
        ArrayList<String> details = new ArrayList<>();
        for (String productId : query.getStringArrayList("ITEM_ID_LIST")) {
            Map<String, Object> product = products.get(productId);
            if (product != null && type.equals(product.get("type"))) {
                details.add(new JSONObject(product).toString());
            }
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The purchases of the type, as INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST. */
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map<String, Object> purchase : purchases) {
            if (type.equals(products.get(purchase.get("productId")).get("type"))) {
                data.add(new JSONObject(purchase).toString());
                signatures.add("");
            }
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type) {
        return refuseSale(sku);
    }

    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            Bundle extraParams) {
        return refuseSale(sku);
    }

    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku,
            String type) {
        return refuseSale(sku);
    }

    /** Marks the purchase with the token acknowledged: 0, or 8 (not owned) for an unknown token. */
    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map<String, Object> purchase : purchases) {
            if (purchase.get("purchaseToken").equals(purchaseToken)) {
                purchase.put("acknowledged", true);
                acknowledged.add(purchaseToken);
                return answer(0);
            }
        }
        return answer(8);
    }

    /** Records the buy request and answers it with 3: this store never sells. */
    private Bundle refuseSale(String sku) {
        buyRequests.add(sku);
        Bundle answer = answer(3);
        answer.putString("DEBUG_MESSAGE", "This store does not sell.");
        return answer;
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
