package it.mediaset.lab.player.kit;

/**
 * A FreeWheel ad event (FWAdEventImpl).
 */
interface FWAdEvent {
}
