/*
 * Callback that receives a read-later on/off state as a boolean.
 */
package it.obvara.tgcom.module.view.webview.listener;

public interface ReadLaterButtonListener {
    void onReadLater(boolean isReadLater);
}
