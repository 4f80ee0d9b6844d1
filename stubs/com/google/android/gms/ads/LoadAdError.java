// Stand-in for AdMob's LoadAdError (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * Why an ad failed to load.
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{message=" + message + "}";
    }
}
