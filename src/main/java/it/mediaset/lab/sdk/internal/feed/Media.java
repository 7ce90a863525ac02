package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media object embedded in {@link ProgramInfo} item.
 */
@SuppressWarnings("unused")
public class Media {

    /**
     * The public url.
     */
    @Expose
    @SerializedName("publicUrl")
    public final String publicUrl;

    /**
     * The available date.
     */
    @Expose
    @SerializedName("availableDate")
    public final long availableDate;

    /**
     * The chapters.
     */
    @Expose
    @SerializedName("chapters")
    public final List<Chapter> chapters;

    /**
     * Instantiates a new Media.
     *
     * @param publicUrl     the public url
     * @param availableDate the available date
     * @param chapters      the chapters
     */
    public Media(final String publicUrl, final long availableDate, final List<Chapter> chapters) {
        // Stored as given; chapters is kept by reference, so changes to the caller's list show
        // through here, and it is null when the feed has no chapters.
        this.publicUrl = publicUrl;
        // A primitive long, so a missing availableDate reads as 0 rather than null.
        this.availableDate = availableDate;
        this.chapters = chapters;
    }
}
