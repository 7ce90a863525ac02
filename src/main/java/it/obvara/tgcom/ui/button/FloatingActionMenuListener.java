/*
 * Callbacks fired by the three floating menu sub-buttons: follow, share, read later.
 */
package it.obvara.tgcom.ui.button;

public interface FloatingActionMenuListener {
    void onActionFollow();
    void onActionShare();
    void onActionReadLater();
}
