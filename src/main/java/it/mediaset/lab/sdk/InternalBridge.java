package it.mediaset.lab.sdk;

import okhttp3.OkHttpClient;

/**
 * Questa classe permette il passaggio di informazioni tra i vari kit e l'SDK con classi legacy.
 */
public class InternalBridge {

    /**
     * Created here, so every bridge has its own events manager. The other three parts come from
     * the caller.
     */
    public final KitEventsManagerI eventsManager;

    public final OkHttpClient httpClient;

    public final KitHandlersProvider handlersProvider;

    public final RTILabContextUpdater contextUpdater;

    /** The SDK context, which keeps the logged user's state; a kit's logout clears it here. */
    public final RTILabContext authManager;

    public InternalBridge(final RTILabContext contextUpdater,
                          final OkHttpClient httpClient,
                          final KitHandlersProvider kitHandlersProvider) {
        this.contextUpdater = contextUpdater;
        this.authManager = contextUpdater;
        this.httpClient = httpClient;
        this.handlersProvider = kitHandlersProvider;
        this.eventsManager = new KitEventsManager();
    }
}
