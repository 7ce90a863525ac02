package it.mediaset.rtisdk.modules.config.listener;

import it.mediaset.rtisdk.modules.config.enums.LoadedFrom;

/**
 * Adds to the error callback a success callback that reports whether the configuration came from
 * the asset or the cache.
 */
public interface RTIConfigLocalListener extends RTIConfigErrorListener {

    /**
     * Default method that handle the end of request to get RTIConfig configuration from Asset or Cache
     * @param loadedFrom the enum that new configuration is loaded from Asset or Cache
     */
    void onLoaded(LoadedFrom loadedFrom);
}
