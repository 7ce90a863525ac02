package it.mediaset.rtisdk.modules.config.listener;

/**
 * Listener for a configuration download that reports only success or failure, without details.
 */
public interface RTIConfigListener {

    /**
     * Default method that handle the end of request
     */
    void onDownloadFinished();
    /**
     * Default method that handle the end of request with an error
     */
    void onDownloadFinishedWithError();
}
