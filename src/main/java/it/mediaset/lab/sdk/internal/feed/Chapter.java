package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Chapter embedded in {@link Media}.
 */
@SuppressWarnings("unused")
public class Chapter {

    /**
     * The title.
     */
    @Expose
    @SerializedName("title")
    public final String title;

    /**
     * The start time.
     */
    @Expose
    @SerializedName("startTime")
    public final String startTime;

    /**
     * Instantiates a new Chapter.
     *
     * @param title     the title
     * @param startTime the start time
     */
    public Chapter(final String title, final String startTime) {
        // Stored as given: Gson fills these final fields by reflection, so neither value is
        // checked and either may be null when the feed omits it.
        this.title = title;
        this.startTime = startTime;
    }
}
