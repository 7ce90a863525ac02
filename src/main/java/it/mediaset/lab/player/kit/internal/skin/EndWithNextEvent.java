/*
 * Events for the end-with-next prompt: shown, play or close clicked, removed, completed.
 */
package it.mediaset.lab.player.kit.internal.skin;

public enum EndWithNextEvent {
    SHOW,
    PLAY_CLICK,
    CLOSE_CLICK,
    REMOVE,
    COMPLETED
}
