// Stand-in for the OpenVPN library's ConnectionStatus (de.blinkt.openvpn.core); the tunnel can't run here.
package de.blinkt.openvpn.core;

/**
 * Levels of the tunnel's connection.
 */
public enum ConnectionStatus {
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTED
}
