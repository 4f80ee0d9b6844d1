/*
 * Wraps a billing client for a fixed list of three subscription SKUs. startConnection begins
 * binding to the store's billing service and calls b itself whenever binding is skipped or fails.
 * On response code 0, b queries details for the SKUs, stores them in skuDetails, hands them to
 * skuDetailsCallback and tells listener "done". launchBillingFlow picks a stored SkuDetails by its
 * position in skuIds, builds and starts the buy intent, and maps the response code to a message. c
 * acknowledges each reported purchase whose state is not 4, and isSubscribed runs a blocking query
 * of owned subscriptions.
 */
package app.billing.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import i.b.a.a.a0;
import i.b.a.a.b0;
import i.b.a.a.d;
import i.b.a.a.e0;
import i.b.a.a.e_2;
import i.b.a.a.f0;
import i.b.a.a.f_2;
import i.b.a.a.g_2;
import i.b.a.a.i_2;
import i.b.a.a.j_2;
import i.b.a.a.k_2;
import i.b.a.a.l_2;
import i.b.a.a.n_2;
import i.b.a.a.r;
import i.b.a.a.s;
import i.b.a.a.u;
import i.b.a.a.v;
import i.b.a.a.w;
import i.b.a.a.x;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager implements i_2, e_2 {

    /**
     * Declared as i.b.a.a.c, but most methods cast it to d, the type the constructor creates; any
     * other implementation would make those casts fail.
     */
    public i.b.a.a.c billingClient;
    /**
     * The index argument of launchBillingFlow selects from this list, so valid indices are 0 to 2.
     */
    public List<String> skuIds;
    /**
     * Set by the details query in b and cleared to null when that query cannot start;
     * launchBillingFlow returns an empty string while it is null.
     */
    public List<SkuDetails> skuDetails;
    /**
     * Serves as the Context for the client and as the activity that starts the purchase screen.
     */
    public Activity activity;
    /**
     * Receives "done" or "error" from b and some failure texts from launchBillingFlow; both call
     * it without a null check, so it must be set before startConnection.
     */
    public StatusListener listener;

    /**
     * Classes can implement this interface if they want to get status updates from the billing client
     */
    public interface StatusListener {
        void onStatus(String status);
    }

    /**
     * Gets the loaded details, or null when the query could not be started; b calls it without a
     * null check.
     */
    public SkuDetailsListener skuDetailsCallback;

    /**
     * Classes can implement this interface if they want to get the loaded skuDetails from the billing client
     */
    public interface SkuDetailsListener {
        void onSkuDetailsResult(List<SkuDetails> details);
    }

    /**
     * Any throwable here is rethrown as-is through sneakyThrow, so checked exceptions pass out
     * without being declared.
     */
    public PurchaseManager(Activity activity) {
        try {
            this.activity = activity;
            billingClient = new i.b.a.a.d(null, activity, this);
            skuIds = new ArrayList<>();
            skuIds.add("basicglobal");
            skuIds.add("plusglobal");
            skuIds.add("goldglobal");


        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns true only when the query finishes with code 0 and a returned purchase has a
     * productId equal to the argument; every failure path yields false. It blocks the calling
     * thread for up to 5 seconds.
     */
    public boolean isSubscribed(String productId) {

        if (skuIds != null) {
            d client = (d) billingClient;
            Purchase.a purchasesResult;
            if (!client.a()) {
                // When client.a() is false, the result carries no purchase list, so the method
                // falls through to return false.
                purchasesResult = new Purchase.a(s.l, null);
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzb("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.a(s.f, null);
            } else {
                // Submits the query through client.e and waits on its Future for at most 5000 ms.
                Future future = client.e(new l_2(client, "subs"), 5000L, null);
                try {
                    purchasesResult = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.a(s.m, null);
                } catch (Exception e) {
                    purchasesResult = new Purchase.a(s.j, null);
                }
            }
            // Field b holds the response and a holds the purchase list; both checks must pass
            // before the loop runs.
            if (purchasesResult.b.a == 0 && purchasesResult.a != null) {
                for (Purchase purchase : purchasesResult.a) {
                    // optString gives "" when productId is absent, so such a purchase never
                    // matches a non-empty argument.
                    if (purchase.c.optString("productId").equals(productId)) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    /**
     * On code 0 this starts the asynchronous details query and reports "done" straight away,
     * before any details arrive. Codes 2 and 6 report "error", and any other code reports nothing.
     */
    @Override
    public void b(g_2 billingResult) {
        String message = "";

        if (billingResult.a == 0) {
            // Get list of SKUs
            List<String> skuList = new ArrayList<>(skuIds);

            // With no SKUs, no query is made and skuDetailsCallback is never called, but "done" is
            // still sent.
            if (!skuIds.isEmpty()) {
                j_2 skusDetailsListener = new j_2() {
                    @Override
                    public void a(g_2 result, List<SkuDetails> list) {
                        skuDetails = list;
                        skuDetailsCallback.onSkuDetailsResult(list);
                    }
                };
                d client = (d) billingClient;
                // Each early failure clears skuDetails and signals null, so launchBillingFlow does
                // nothing until a later query succeeds.
                if (!client.a()) {
                    skuDetails = null;
                    skuDetailsCallback.onSkuDetailsResult(null);
                } else if (TextUtils.isEmpty("subs")) {
                    zza.zzb("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    skuDetails = null;
                    skuDetailsCallback.onSkuDetailsResult(null);
                } else {
                    ArrayList skuParams = new ArrayList<>();
                    for (String sku : skuList) {
                        // An empty id throws out of b rather than being reported through the
                        // callback.
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuParams.add(new u(sku));
                    }
                    // Submits with a 30000 ms limit and passes x(skusDetailsListener) alongside; a
                    // null return makes the code call client.b() and report null.
                    if (client.e(new n_2(client, "subs", skuParams, skusDetailsListener), 30000L,
                            new x(skusDetailsListener)) == null) {
                        client.b();
                        skuDetails = null;
                        skuDetailsCallback.onSkuDetailsResult(null);
                    }
                }
            }
            message = "done";
            listener.onStatus(message);
        }

        else if (billingResult.a == 2
                || billingResult.a == 6) {
            message = "error";
            listener.onStatus(message);
        }

    }

    /**
     * On code 0 with a non-null list, this sends one acknowledgement per eligible purchase. A
     * purchase that cannot be acknowledged is skipped with continue, so the rest are still
     * handled. launchBillingFlow calls it with a null list, which does nothing here.
     */
    @Override
    public void c(g_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {

            for (Purchase purchase : purchases) {
                // A missing purchaseState defaults to 1. For example, state 4 gives compat 2 and
                // is skipped, while state 0, state 1 or no state gives 1 and is acknowledged.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                int purchaseStateCompat = (purchaseState != 4) ? 1 : 2;
                if (purchaseStateCompat == 1) {
                    // Prefers "token" and falls back to "purchaseToken"; an empty value is logged
                    // and skipped below.
                    String jsonToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (jsonToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    i.b.a.a.a acknowledgePurchaseParams = new i.b.a.a.a();
                    acknowledgePurchaseParams.a = jsonToken;
                    // PurchaseUpdateListener ignores the manager passed to it and declares no
                    // methods of its own.
                    PurchaseUpdateListener acknowledgePurchaseResponseListener = new PurchaseUpdateListener(this);
                    d client = (d) billingClient;
                    if (!client.a()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        zza.zzb("BillingClient", "Please provide a valid purchase token.");
                        continue;
                    }
                    // client.l must be true to acknowledge; when it is false, the purchase is
                    // skipped without a log.
                    if (!client.l) {
                        continue;
                    }
                    // Submits with a 30000 ms limit; a null return makes the code call client.b()
                    // and move on to the next purchase.
                    if (client.e(new a0(client, acknowledgePurchaseParams, acknowledgePurchaseResponseListener),
                            30000L, new b0(acknowledgePurchaseResponseListener)) == null) {
                        client.b();
                    }

                }
            }
        }
    }

    /**
     * Starts the purchase screen for skuIds.get(index) and returns a message for the response
     * code. It returns "" when details are not loaded, when billingClient.a() is false, or when
     * the code has no case. An index outside 0 to 2 throws.
     */
    public String launchBillingFlow(int index) {

        String response = "";

        if (skuDetails != null) {
            // Starts at index, so the detail at the same position is used when no id matches; if
            // several match, the last one wins. For example, details ordered [plusglobal,
            // basicglobal, goldglobal] with index 0 give detailsIndex 1.
            int detailsIndex = index;
            for (int i = 0; i < skuDetails.size(); i++) {
                if (skuDetails.get(i).b().equals(skuIds.get(index))) {
                    detailsIndex = i;
                }
            }
            if (billingClient.a()) {

                // This local shadows the field, which is reached through this.
                SkuDetails skuDetails = (SkuDetails) this.skuDetails.get(detailsIndex);

                ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
                skuDetailsParamsList.add(skuDetails);


                // The list holds exactly one element, so these checks throw only when the stored
                // detail is null.
                if (skuDetailsParamsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int listSize = skuDetailsParamsList.size();
                for (int i = 0; i < listSize; i++) {
                    SkuDetails skuDetailsToCheck = (SkuDetails) skuDetailsParamsList.get(i);
                    if (skuDetailsToCheck != null)
                        continue;
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // With more than one item, all must share one type and one package name, unless
                // either side's type is "play_pass_subs".
                if (skuDetailsParamsList.size() > 1) {
                    SkuDetails skuDetails2 = (SkuDetails) skuDetailsParamsList.get(0);
                    String type = skuDetails2.c();
                    listSize = skuDetailsParamsList.size();
                    int i;
                    for (i = 0; i < listSize; i++) {
                        SkuDetails skuDetailsToCompare = (SkuDetails) skuDetailsParamsList.get(i);
                        if (type.equals("play_pass_subs") || skuDetailsToCompare
                                .c().equals("play_pass_subs") || type
                                .equals(skuDetailsToCompare.c()))
                            continue;
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                    String packageName = skuDetails2.d();
                    listSize = skuDetailsParamsList.size();
                    for (i = 0; i < listSize; i++) {
                        SkuDetails skuDetailsToComparePackage = (SkuDetails) skuDetailsParamsList.get(i);
                        if (type.equals("play_pass_subs") || skuDetailsToComparePackage
                                .c().equals("play_pass_subs") || packageName
                                .equals(skuDetailsToComparePackage.d()))
                            continue;
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
                // params.a is true when the detail's d() is non-empty, and that alone can require
                // client.k below; every other option is left unset.
                f_2 params = new f_2();
                params.a = !((SkuDetails) skuDetailsParamsList.get(0)).d().isEmpty();
                params.b = null;
                params.e = null;
                params.c = null;
                params.d = null;
                params.f = 0;
                params.g = skuDetailsParamsList;
                params.h = false;

                d client = (d) billingClient;
                Activity launchActivity = activity;
                g_2 result;
                // Each failure branch sets result and reports it to c with a null list, casting
                // client.d.b.a to PurchaseManager. break launch leaves with result set and skips
                // that report; result then reaches the switch.
                launch:
                {
                    if (!client.a()) {
                        result = s.l;
                        ((PurchaseManager) client.d.b.a).c(result, null);
                    } else {
                        ArrayList<SkuDetails> flowSkuDetails = new ArrayList<>();
                        flowSkuDetails.addAll(params.g);
                        SkuDetails firstDetails = (SkuDetails) flowSkuDetails.get(0);
                        String skuType = firstDetails.c();
                        // Subscription items need client.h; if it is false, the flow ends with
                        // s.n.
                        if (skuType.equals("subs") && !client.h) {
                            zza.zzb("BillingClient", "Current client doesn't support subscriptions.");
                            result = s.n;
                            ((PurchaseManager) client.d.b.a).c(result, null);
                        } else {
                            String oldSku = params.c;
                            if (oldSku != null && !client.i_3) {
                                zza.zzb("BillingClient", "Current client doesn't support subscriptions update.");
                                result = s.o;
                                ((PurchaseManager) client.d.b.a).c(result, null);
                            } else if ((params.h || params.b != null || params.e != null || params.f != 0 || params.a)
                                    && !client.k) {
                                zza.zzb("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = s.g;
                                ((PurchaseManager) client.d.b.a).c(result, null);
                            } else if (flowSkuDetails.size() <= 1 || client.p) {
                                // Joins the details' string forms with ", " for the log; for
                                // example, two items give "A, B".
                                String skuList = "";
                                for (int j = 0; j < flowSkuDetails.size(); j++) {
                                    String prefix = String.valueOf(skuList);
                                    String item = String.valueOf(flowSkuDetails.get(j));
                                    skuList = i.b.c.a.a.o(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                    if (j < flowSkuDetails.size() - 1) {
                                        skuList = String.valueOf(skuList).concat(", ");
                                    }
                                }
                                zza.zza("BillingClient",
                                        i.b.c.a.a.q(new StringBuilder(String.valueOf(skuList).length() + 41 + skuType.length()),
                                        "Constructing buy intent for ", skuList, ", item type: ", skuType));
                                // Breaking out of this block reports result through c. The block
                                // never completes normally, because every path inside ends in
                                // break failed or break launch.
                                failed:
                                {
                                    Callable callable;
                                    // With client.k, the request is built from extraParams and an
                                    // API level chosen below. Otherwise f0 or k_2 is used with no
                                    // extras, depending on whether oldSku is set.
                                    if (client.k) {
                                        // Starts from the bundle that zza.zzg builds, then adds
                                        // per-item lists.
                                        Bundle extraParams = zza.zzg(params, client.l, client.q, client.b);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        int detailsCount = flowSkuDetails.size();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        // The offer lists keep one entry per item, empty ones
                                        // included, so positions line up; skuDetailsTokens holds
                                        // only the non-empty tokens.
                                        for (int j = 0; j < detailsCount; j++) {
                                            SkuDetails details = (SkuDetails) flowSkuDetails.get(j);
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                            }
                                            String originalJson = details.a;
                                            String offerIdToken = "";
                                            try {
                                                // offer_id_token is read by parsing the raw JSON in
                                                // details.a again; a parse failure leaves it empty
                                                // instead of aborting.
                                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                            } catch (JSONException e) {
                                                // offer id token stays empty
                                            }
                                            String offerId = details.b.optString("offer_id");
                                            int offerType = details.b.optInt("offer_type");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferType |= offerType != 0;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        // Offer tokens need client.n; without it the flow fails
                                        // with s.h before any request is sent.
                                        if (hasOfferIdToken) {
                                            if (!client.n) {
                                                result = s.h;
                                                break failed;
                                            }
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType) {
                                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        boolean hasSkuPackageName;
                                        if (!TextUtils.isEmpty(firstDetails.d())) {
                                            extraParams.putString("skuPackageName", firstDetails.d());
                                            hasSkuPackageName = true;
                                        } else {
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }
                                        // Items after the first go into additionalSkus and
                                        // additionalSkuTypes, because the first item is passed to
                                        // e0 on its own.
                                        if (flowSkuDetails.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(flowSkuDetails.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkuDetails.size() - 1);
                                            for (int j = 1; j < flowSkuDetails.size(); j++) {
                                                additionalSkus.add(((SkuDetails) flowSkuDetails.get(j)).b());
                                                additionalSkuTypes.add(((SkuDetails) flowSkuDetails.get(j)).c());
                                            }
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        // If the launching activity's intent carries
                                        // PROXY_PACKAGE, its name and version name are added; a
                                        // package that cannot be found is recorded as "package not
                                        // found" and the flow goes on.
                                        if (!TextUtils.isEmpty(launchActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = launchActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", proxyPackage);
                                            try {
                                                extraParams.putString("proxyPackageVersion",
                                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Takes the first level that applies: 15 when client.o is
                                        // set and a package name exists, else 9 if client.l, else
                                        // 7 if params.h, else 6. For example, o false and l true
                                        // give 9.
                                        int apiVersion = client.o && hasSkuPackageName ? 15 : client.l ? 9 : params.h ? 7 : 6;
                                        callable = new e0(client, apiVersion, firstDetails, skuType, params, extraParams);
                                    } else {
                                        callable = oldSku != null ? new f0(client, params, firstDetails) : new k_2(client, firstDetails, skuType);
                                    }
                                    // Submitted with a 5000 ms limit and waited on for the same
                                    // time on the calling thread.
                                    Future future = client.e(callable, 5000L, null);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // zzd reads the response code from the bundle; a non-zero
                                        // code is wrapped in a new g_2, passed to client.d and
                                        // returned through the switch without calling c.
                                        int buyResponseCode = zza.zzd(buyIntentBundle, "BillingClient");
                                        zza.zze(buyIntentBundle, "BillingClient");
                                        if (buyResponseCode != 0) {
                                            zza.zzb("BillingClient",
                                                    new StringBuilder(52)
                                                    .append("Unable to buy item, Error response code: ").append(buyResponseCode)
                                                    .toString());
                                            result = new g_2();
                                            result.a = buyResponseCode;
                                            client.d(result);
                                            break launch;
                                        }
                                        // Passes the pending intent to ProxyBillingActivity and
                                        // starts it; this method only learns that the screen was
                                        // started, not the purchase outcome.
                                        Intent intent = new Intent(launchActivity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        launchActivity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        zza.zzb("BillingClient",
                                                new StringBuilder(String.valueOf(skuList).length() + 68)
                                                .append("Time out while launching billing flow: ; for sku: ").append(skuList)
                                                .append("; try to reconnect").toString());
                                        result = s.m;
                                        break failed;
                                    } catch (Exception e) {
                                        zza.zzb("BillingClient",
                                                new StringBuilder(String.valueOf(skuList).length() + 69)
                                                .append("Exception while launching billing flow: ; for sku: ")
                                                .append(skuList).append("; try to reconnect").toString());
                                        result = s.l;
                                        break failed;
                                    }
                                    // Reached only after the activity was started.
                                    result = s.k;
                                    break launch;
                                }
                                ((PurchaseManager) client.d.b.a).c(result, null);
                            } else {
                                zza.zzb("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = s.p;
                                ((PurchaseManager) client.d.b.a).c(result, null);
                            }
                        }
                    }
                }

                // Codes with no case, such as 5 or 8, leave response empty. Codes 1, 2, 3 and 6
                // also notify listener, and code 2 sends "Network error." instead of the returned
                // text.
                int responseCode = result.a;

                switch (responseCode) {

                    case 0:
                        response = "Subscribed Successfully";
                        break;

                    case 1:
                        response = "Request Canceled";
                        listener.onStatus(response);
                        break;

                    case 2:
                        response = "Network Connection down";
                        listener.onStatus("Network error.");
                        break;

                    case 3:
                        response = "Billing not supported for type of request";
                        listener.onStatus(response);
                        break;

                    case 4:
                        response = "Item not available";
                        break;

                    case 6:
                        response = "Error completing request";
                        listener.onStatus(response);
                        break;

                    case -2:
                        response = "Error processing request.";
                        break;

                    case 7:
                        response = "Selected item is already owned";
                        break;

                    case -1:
                        response = "Play Store service is not connected now";
                        break;

                    case -3:
                        response = "Timeout";
                        break;


                }


            }
        }

        return response;

    }

    /**
     * Start a connection to the billing client
     */
    public void startConnection() {
        // Field a acts as the state: 1 means connecting, 3 means closed and is refused, and any
        // other value, such as 0 after a failed start, goes on to connect.
        i.b.a.a.d billingClient = (i.b.a.a.d) this.billingClient;

        g_2 result;
        // A connection that is already valid reports s.k through b without binding again.
        if (billingClient.a()) {
            zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = s.k;
        } else {
            int clientState = billingClient.a;
            if (clientState == 1) {
                zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                result = s.d;
            } else if (clientState == 3) {
                zza.zzb("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = s.l;
            } else {

                // Marks the client as connecting before registering and binding, so a second call
                // in between is refused; it is reset to 0 below if binding does not happen.
                billingClient.a = 1;

                w purchasesUpdatedListenerProxy = billingClient.d;
                IntentFilter purchasesUpdatedFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                v receiver = purchasesUpdatedListenerProxy.b;
                Context context = purchasesUpdatedListenerProxy.a;

                // receiver.b guards registration, so repeated starts never register the same
                // receiver twice; a failed bind leaves it registered.
                if (!receiver.b) {
                    context.registerReceiver(receiver.c.b, purchasesUpdatedFilter);
                    receiver.b = true;
                }

                zza.zza("BillingClient", "Starting in-app billing setup.");
                // r receives the client and this, and is the connection object handed to
                // bindService.
                billingClient.g = new r(billingClient, this);

                Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                billingServiceIntent.setPackage("com.android.vending");


                // Only the first resolved service is used, and only if it belongs to
                // com.android.vending and has a class name.
                List<ResolveInfo> intentServices = billingClient.e.getPackageManager().queryIntentServices(billingServiceIntent, 0);
                if (intentServices != null && !intentServices.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo) intentServices.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent serviceIntent = new Intent(billingServiceIntent);
                            serviceIntent.setComponent(component);
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClient.b);


                            // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns
                            // without calling b.
                            if (billingClient.e.bindService(serviceIntent, billingClient.g, 1)) {
                                zza.zza("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zza.zzb("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            zza.zzb("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Every path that does not bind ends here: the state goes back to 0 so a later
                // call can retry, and s.c is reported.
                billingClient.a = 0;
                zza.zza("BillingClient", "Billing service unavailable on device.");
                result = s.c;
            }
        }

        // Reached for every outcome except a successful bind.
        b(result);
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable passes through as-is
        // and callers need no throws clause for it.
        throw (T) throwable;
    }

}
