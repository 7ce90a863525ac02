package it.obvara.tgcom.module.view.webview.listener;

/**
 * Interface per reagire agli eventi sulla WebView
 */
public interface RTIWebviewListener {

    /**
     * Called when the user goes back in the web view.
     */
    void onBack();
}
