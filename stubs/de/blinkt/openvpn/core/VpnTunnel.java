// Stand-in for the OpenVPN tunnel (de.blinkt.openvpn.core): no tunnel can run here, so it does the part it
// can: it opens a TCP connection to the profile's remote server and reports the levels through VpnStatus.
package de.blinkt.openvpn.core;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts and stops one connection to the server that an OpenVPN profile names in its "remote" line.
 */
public class VpnTunnel {
    private static Thread worker;
    private static Socket socket;

    public static synchronized void start(String profile) {
        stop();
        VpnStatus.updateState(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        String[] remote = remoteOf(profile);
        worker = new Thread(() -> connect(remote[0], Integer.parseInt(remote[1])));
        worker.start();
    }

    public static synchronized void stop() {
        if (worker == null) {
            return;
        }
        worker.interrupt();
        worker = null;
        closeSocket();
        VpnStatus.updateState(ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    private static String[] remoteOf(String profile) {
        for (String line : profile.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 3 && parts[0].equals("remote")) {
                return new String[]{parts[1], parts[2]};
            }
        }
        throw new IllegalArgumentException("The profile names no remote server");
    }

    // Keeps trying until the server answers or the tunnel is stopped; an attempt that nothing answers
    // stays "connecting".
    private static void connect(String host, int port) {
        Thread self = Thread.currentThread();
        while (!self.isInterrupted()) {
            Socket attempt = new Socket();
            try {
                attempt.connect(new InetSocketAddress(host, port), 1000);
                synchronized (VpnTunnel.class) {
                    if (worker != self) {
                        attempt.close();
                        return;
                    }
                    socket = attempt;
                    VpnStatus.updateState(ConnectionStatus.LEVEL_CONNECTED);
                }
                return;
            } catch (IOException e) {
                try {
                    attempt.close();
                    Thread.sleep(500);
                } catch (IOException | InterruptedException stopped) {
                    return;
                }
            }
        }
    }

    private static void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // the connection is dropped either way
        }
        socket = null;
    }
}
