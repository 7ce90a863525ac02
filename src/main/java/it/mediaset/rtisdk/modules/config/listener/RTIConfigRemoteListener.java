package it.mediaset.rtisdk.modules.config.listener;

import java.util.Map;

/**
 * Remote download listener: exactly one of the two callbacks is called, depending on whether the
 * new configuration differs from the cached one.
 */
public interface RTIConfigRemoteListener extends RTIConfigErrorListener {

    /**
     * Default method that handle the end of request to get RTIConfig Configuration from server
     * and there is a difference between the config in cache and the new one
     * @param keys map of keys in new config which are different from config in cache
     */
    void onDownloadWithNewKeys(Map<String, Object> keys);

    /**
     * Default method that handle the end of request to get RTIConfig Configuration from server
     * and there is no difference between the config in cache and the new one
     */
    void onDownloadWithoutNewKeys();
}
