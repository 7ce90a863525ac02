package it.mediaset.rtisdk.view.webview.listener;

/**
 * Callback for the read-later button.
 */
public interface ReadLaterButtonListener {
    /**
     * When the user push the ReadLater button, return the user choice
     * @param isAddToList user choice
     */
    void onReadLater(boolean isAddToList);
}
