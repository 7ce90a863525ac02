// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (firebase-config is not
// served): an in-memory copy of a ConfigContainer in front of its ConfigStorageClient file.
package com.google.firebase.remoteconfig.internal;

import java.io.IOException;

public class ConfigCacheClient {
    /** Where the container is kept; null when no context was at hand (values stay in memory). */
    public final ConfigStorageClient storageClient;
    private ConfigContainer cachedContainer;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }

    /**
     * Reads the file on the calling thread and returns the container itself, while the Firebase
     * client's get() returns a Task.
     */
    public synchronized ConfigContainer get() {
        if (cachedContainer == null && storageClient != null) {
            try {
                cachedContainer = storageClient.read();
            } catch (IOException e) {
                cachedContainer = null;
            }
        }
        return cachedContainer;
    }

    public synchronized void put(ConfigContainer container) {
        cachedContainer = container;
        if (storageClient != null) {
            try {
                storageClient.write(container);
            } catch (IOException ignored) {
                // the in-memory copy still holds the values
            }
        }
    }

    public synchronized void clear() {
        cachedContainer = null;
        if (storageClient != null) {
            storageClient.clear();
        }
    }
}
