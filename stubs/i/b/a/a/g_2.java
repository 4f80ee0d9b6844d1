// Stand-in for the Play Billing client's result type (shrunk name i.b.a.a.g_2), written for PurchaseManager.
package i.b.a.a;

/**
 * The outcome of a billing request: a response code (0 OK, 1 canceled, 2 service unavailable,
 * 3 billing unavailable, 4 item unavailable, 5 developer error, 6 error, 7 owned,
 * -1 disconnected, -2 feature not supported, -3 timeout) and a debug message.
 */
public class g_2 {

    public int a;
    public String b = "";

    public g_2() {
    }

    public g_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
