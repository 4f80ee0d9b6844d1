/*
 * Callbacks through which account and keystore progress and messages are reported.
 */
package app.api;

public interface StatusListener {
    void onMessage(String message);
    void onKeystoreCreated();
    void onAccountMissing();
    void onAccountReady(String email);
    void onKeystoreReceived(String keystore);
}
