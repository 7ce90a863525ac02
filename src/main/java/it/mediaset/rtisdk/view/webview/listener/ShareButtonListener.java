package it.mediaset.rtisdk.view.webview.listener;

/**
 * Callback that receives the content to share.
 */
public interface ShareButtonListener {
    /**
     * Share content
     *
     * @param url share content
     * @param shareTitle share title
     * @param shareSocial preferred share social
     */
    void onShareContent(String url, String shareTitle, String shareSocial);

}
