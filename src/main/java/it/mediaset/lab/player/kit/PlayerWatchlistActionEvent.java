package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

/**
 * A player watchlist action event.
 */
@AutoValue
public abstract class PlayerWatchlistActionEvent {
    /**
     * Determines what action was performed.
     */
    public enum Kind {
        /**
         * Content was added to the watchlist
         */
        ADDED,

        /**
         * Content was removed from the watchlist
         */
        REMOVED
    }

    /**
     * Returns the kind of watchlist action event this is.
     */
    abstract public Kind kind();

    /**
     * Returns the info of added or removed content.
     */
    abstract public MediaInfo mediaInfo();
}
