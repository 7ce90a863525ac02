package it.mediaset.lab.player.kit;

/**
 * {@link FWAdEvent} implementation.
 */
class FWAdEventImpl implements FWAdEvent {
}
