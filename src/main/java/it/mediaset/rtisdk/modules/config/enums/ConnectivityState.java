/*
 * Two connectivity states for the config module: disconnected and connected.
 */
package it.mediaset.rtisdk.modules.config.enums;

public enum ConnectivityState {
    DISCONNECTED,
    CONNECTED
}
