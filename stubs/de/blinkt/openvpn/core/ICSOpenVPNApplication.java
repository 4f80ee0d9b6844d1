// Stand-in for the OpenVPN library's ICSOpenVPNApplication (de.blinkt.openvpn.core): only the static
// fields that the app's code shares through it.
package de.blinkt.openvpn.core;

/**
 * Connection state that the app's screens share.
 */
public class ICSOpenVPNApplication {
    /** A session is active (a connect was started). */
    public static boolean j_3;
    /** Connection state; 2 is connected. */
    public static int k;
    /** A profile was saved by the splash screen. */
    public static boolean l;
    /** Seconds left before a connect attempt is given up. */
    public static long m;
    /** The last session was ended. */
    public static boolean n;
    /** Device id reported with errors. */
    public static String o;
}
