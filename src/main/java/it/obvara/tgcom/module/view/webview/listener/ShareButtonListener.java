/*
 * Callback that receives the title, URL and text of content to share.
 */
package it.obvara.tgcom.module.view.webview.listener;

public interface ShareButtonListener {

    void onShareContent(String title, String url, String text);
}
