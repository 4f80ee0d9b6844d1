// Stand-in for AdMob's AdRequest (com.google.android.gms.ads); AdMob's servers can't be reached here.
package com.google.android.gms.ads;

/**
 * A request for one ad; it carries nothing the placeholder ads need.
 */
public class AdRequest {
    /**
     * Builds a request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
