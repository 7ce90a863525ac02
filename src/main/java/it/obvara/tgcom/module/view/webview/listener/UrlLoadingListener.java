package it.obvara.tgcom.module.view.webview.listener;

/**
 * This interface allow to manage the loading and the shouldoverriding for a new link into the
 * webview.
 */
public interface UrlLoadingListener {

    /**
     * Called with each new url the web view is asked to open.
     */
    void onNewLink(String url);

}
