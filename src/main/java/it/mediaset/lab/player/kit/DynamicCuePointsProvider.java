/*
 * Holds an HTTP client, a base URL, a source id, a per-instance Gson and an ABLabelSelector, all
 * final and set once in the constructor; no other behavior is declared.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Cuepoint provider
 */

class DynamicCuePointsProvider {

    public final OkHttpClient httpClient;
    public final String baseUrl;
    public final String sourceId;
    public final Gson gson = new Gson();
    public final ABLabelSelector labelSelector;

    public DynamicCuePointsProvider(OkHttpClient httpClient, String baseUrl, String sourceId, ABLabelSelector labelSelector) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.sourceId = sourceId;
        this.labelSelector = labelSelector;
    }

}
