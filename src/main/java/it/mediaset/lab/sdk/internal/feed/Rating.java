package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Program embedded rating.
 */
@SuppressWarnings("unused")
public class Rating {

    /**
     * The rating.
     */
    @Expose
    @SerializedName("rating")
    public final String rating;

    /**
     * Instantiates a new Rating.
     *
     * @param rating the rating
     */
    public Rating(final String rating) {
        // Stored as given; null when the feed omits the rating.
        this.rating = rating;
    }
}
