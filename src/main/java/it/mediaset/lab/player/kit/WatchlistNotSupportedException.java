package it.mediaset.lab.player.kit;

/**
 * Thrown when the watchlist feature is not supported.
 */
public class WatchlistNotSupportedException extends Exception {
}
