/*
 * Hands out one MediaSelectorClient per user-agent string, created on first request and reused
 * afterwards. All clients share the OkHttpClient, rules and base URLs given here. Each client
 * therefore keeps its own per-type selector-params cache for its agent.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.NonNull;

import it.mediaset.lab.player.kit.internal.feed.MediaSelectorRules;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class MediaSelectorClientFactory {

    private final OkHttpClient okHttpClient;
    private final MediaSelectorRules rules;
    private final String smilBaseUrlVod;
    private final String smilBaseUrlLive;

    /**
     * Guarded by synchronizing on the map itself, so concurrent getClient calls for the same agent
     * get the same instance; a null agent is a valid HashMap key.
     */
    private final Map<String, MediaSelectorClient> clientsByUserAgent = new HashMap<>();

    public MediaSelectorClientFactory(@NonNull OkHttpClient okHttpClient,
                                      MediaSelectorRules rules,
                                      String smilBaseUrlVod,
                                      String smilBaseUrlLive) {
        this.okHttpClient = okHttpClient;
        this.rules = rules;
        this.smilBaseUrlVod = smilBaseUrlVod;
        this.smilBaseUrlLive = smilBaseUrlLive;
    }

    public MediaSelectorClient getClient(String userAgent) {
        synchronized (clientsByUserAgent) {
            MediaSelectorClient client = clientsByUserAgent.get(userAgent);
            if (client == null) {
                client = new MediaSelectorClient(okHttpClient, userAgent, rules, smilBaseUrlVod, smilBaseUrlLive);
                clientsByUserAgent.put(userAgent, client);
            }
            return client;
        }
    }

}
