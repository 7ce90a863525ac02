package it.mediaset.rtisdk.modules.config.listener;

import it.mediaset.rtisdk.modules.config.enums.RTIConfigError;

/**
 * Package-private base for the local and remote listeners, so both share one error callback.
 */
interface RTIConfigErrorListener {

    /**
     * Default method that handle errors on get RTIConfig configuration
     *
     * @param error the error
     */
    void onError(RTIConfigError error);
}
