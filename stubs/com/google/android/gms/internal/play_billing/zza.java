// Stand-in for the Play Billing client's internal helper zza (com.google.android.gms.internal.play_billing), written for PurchaseManager.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import i.b.a.a.f_2;

import java.util.ArrayList;
import java.util.Collections;

/** Logging, reading store answers, and building the extra parameters of a buy intent. */
public final class zza {

    private zza() {
    }

    /** Logs a progress message. */
    public static void zza(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Logs a warning. */
    public static void zzb(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The RESPONSE_CODE of a store answer: 6 when there is no answer, 0 when it has no code. */
    @SuppressWarnings("deprecation")
    public static int zzd(Bundle bundle, String tag) {
        if (bundle == null) {
            zzb(tag, "The store gave no answer.");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            zza(tag, "The store's answer has no response code; taking it as OK.");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        zzb(tag, "The store's response code has an unexpected type: " + code.getClass().getName());
        return 6;
    }

    /** The DEBUG_MESSAGE of a store answer, or "". */
    public static String zze(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /**
     * The extra parameters of a buy intent: the library version and the fields of params that are
     * set. ack and flag are the client's acknowledge (v9) and v8 support; the stand-in store needs
     * neither, so they are not sent.
     */
    public static Bundle zzg(f_2 params, boolean ack, boolean flag, String libraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", libraryVersion);
        if (params.b != null) {
            extras.putString("accountId", params.b);
        }
        if (params.c != null) {
            extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.c)));
        }
        if (params.d != null) {
            extras.putString("oldSkuPurchaseToken", params.d);
        }
        if (params.e != null) {
            extras.putString("obfuscatedProfileId", params.e);
        }
        if (params.f != 0) {
            extras.putInt("prorationMode", params.f);
        }
        if (params.h) {
            extras.putBoolean("vr", true);
        }
        return extras;
    }
}
