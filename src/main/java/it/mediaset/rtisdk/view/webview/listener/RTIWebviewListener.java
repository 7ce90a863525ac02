package it.mediaset.rtisdk.view.webview.listener;

/**
 * Callback for the user pressing back in the webview.
 */
public interface RTIWebviewListener {

    /**
     * On user press back button
     */
    void onBack();

}
