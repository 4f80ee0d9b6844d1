package app.api;

public interface StatusListener {
    void onMessage(String message);
    void onConnected();
    void onDisconnected();
    void onFailure(String error);
    void onWarning(String warning);
}
