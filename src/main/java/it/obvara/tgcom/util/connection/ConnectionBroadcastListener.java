/*
 * Declares two callbacks, one for a connection becoming ready and one for its loss.
 */
package it.obvara.tgcom.util.connection;

public interface ConnectionBroadcastListener {

    public void onConnectionReady();

    public void onConnectionLost();
}
