// Stand-in for the OpenVPN library's ICSOpenVPNApplication (de.blinkt.openvpn.core): only the static
// fields that the app's code shares through it.
package de.blinkt.openvpn.core;

/**
 * Connection state that the app's screens share.
 */
public class ICSOpenVPNApplication {
    /** A session is active (a connect was started). */
    public static boolean sessionActive;
    /** Connection state; 2 is connected. */
    public static int connectionState;
    /** A profile was saved by the splash screen. */
    public static boolean profileSaved;
    /** Seconds left before a connect attempt is given up. */
    public static long secondsLeft;
    /** The last session was ended. */
    public static boolean sessionEnded;
    /** Device id reported with errors. */
    public static String deviceId;
}
