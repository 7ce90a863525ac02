/*
 * Seven binge events: shown, completed, and each closing or removal cause.
 */
package it.mediaset.lab.player.kit.internal.skin;

public enum BingeEvent {

    SHOW,
    COMPLETED,
    CLOSED_BY_USER,
    REMOVED_BY_PLAY,
    REMOVED_BY_CAST,
    REMOVED_BY_TOUCH,
    REMOVED_BY_IDLE
}
