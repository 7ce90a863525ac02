/*
 * Turns each connectivity broadcast it receives into a call on every registered listener.
 * Listeners get networkOn when the active network is connected, and networkOff when it is not,
 * when there is none, or when the connectivity service is missing. Every broadcast notifies all
 * listeners, even when the state has not changed.
 */
package it.mediaset.rtisdk.view.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectivity broadcasts turned into networkOn / networkOff for its listeners.
 */
public class NetworkAvailable extends BroadcastReceiver {

    public interface NetworkAvailableListner {
        void networkOff();

        void networkOn();
    }

    private final List<NetworkAvailableListner> listeners = new ArrayList<>();

    public void addRemoteListener(NetworkAvailableListner listener) {
        listeners.add(listener);
    }

    public void removeNetworkListener(NetworkAvailableListner listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Iterates a copy, so a listener may remove itself from inside its callback.
        for (NetworkAvailableListner listener : new ArrayList<>(listeners)) {
            if (connected) {
                listener.networkOn();
            } else {
                listener.networkOff();
            }
        }
    }
}
