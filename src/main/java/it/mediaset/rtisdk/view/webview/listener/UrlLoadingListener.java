package it.mediaset.rtisdk.view.webview.listener;

/**
 * Callback told about each new url navigated to.
 */
public interface UrlLoadingListener {

    /**
     * set new link navigation
     * @param url new link
     */
    void onNewLink(String url);

}
