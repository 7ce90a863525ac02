/*
 * Turns the platform's default-network callback into an Observable of booleans.
 * observeConnectivity stores the manager at once; each subscription then emits the current state,
 * registers its own callback and unregisters it on dispose. Every callback event re-reads the
 * active network through isConnected instead of using the network that the event carries.
 */
package it.mediaset.lab.sdk.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.reactivex.Observable;

/**
 * Observes the device connectivity through ConnectivityManager: emits true while the default
 * network reaches the internet, false otherwise. Starts with the current state.
 */
public class NetworkObservingStrategyImpl {

    /** The manager and the callback of the last observation, which its end unregisters. */
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The system service is looked up through the application context, not through the context
     * passed in.
     */
    public Observable<Boolean> observeConnectivity(Context context) {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager = manager;
        // Each subscription overwrites networkCallback, so that field names only the callback of
        // the latest subscriber.
        return Observable.create(emitter -> {
            emitter.onNext(isConnected(manager));
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Values can repeat, because no event is compared with the value emitted
                    // before it.
                    emitter.onNext(isConnected(manager));
                }

                @Override
                public void onLost(Network network) {
                    emitter.onNext(isConnected(manager));
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    emitter.onNext(isConnected(manager));
                }
            };
            networkCallback = callback;
            manager.registerDefaultNetworkCallback(callback);
            // Disposing the subscription unregisters exactly this callback.
            emitter.setCancellable(() -> manager.unregisterNetworkCallback(callback));
        });
    }

    /**
     * No active network, or no capabilities for it, counts as disconnected; otherwise only the
     * INTERNET capability is checked.
     */
    static boolean isConnected(ConnectivityManager manager) {
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
