package it.mediaset.lab.player.kit;

/**
 * Lets a caller read the current player position as an int.
 */
interface FWHandlingStateListener {
    int getCurrentPlayerPosition();
}
