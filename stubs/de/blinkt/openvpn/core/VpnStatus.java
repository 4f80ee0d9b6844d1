// Stand-in for the OpenVPN library's VpnStatus (de.blinkt.openvpn.core); the tunnel can't run here.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the tunnel's current level and tells the listening screen of each change on the main thread.
 */
public class VpnStatus {
    public static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    private static StateListener listener;

    /**
     * Hears the tunnel's level.
     */
    public interface StateListener {
        void updateState(ConnectionStatus level);
    }

    public static void setStateListener(StateListener stateListener) {
        listener = stateListener;
    }

    static void updateState(ConnectionStatus level) {
        new Handler(Looper.getMainLooper()).post(() -> {
            lastLevel = level;
            if (listener != null) {
                listener.updateState(level);
            }
        });
    }
}
