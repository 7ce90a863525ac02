package it.mediaset.lab.player.kit.internal;

import it.mediaset.lab.player.kit.PlayRequest;

/**
 * Maps a play request to a rating key, and maps that key to an icon, an age and a restriction
 * check.
 */
public interface RatingHelper {
    String ratingFor(PlayRequest playRequest);

    int iconFor(String rating);

    int minimumAge(String rating);

    boolean isRed(String rating);

    /**
     * By default, only red ratings count as restricted.
     */
    default boolean isRestricted(String rating) {
        return isRed(rating);
    }

    /** A rating that anyone may watch: any rating that is not red. */
    default boolean isFreeRating(String rating) {
        return !isRed(rating);
    }

    /** A restricted (red) rating, which a logged-in user may watch. */
    default boolean isAllowedForLoggedUser(String rating) {
        return isRed(rating);
    }
}
