package com.app.vpn.core.state;

/**
 * Whether the user holds a subscription; the splash screen sets it from the store at start.
 */
public class AppState {
    /**
     * Defaults to false, so any screen built before the splash sets it loads ads.
     */
    public static boolean isPremium;
}
