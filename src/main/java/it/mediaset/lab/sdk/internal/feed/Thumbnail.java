package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The produced {@link ProgramInfo} embedded thumbnail.
 */
@SuppressWarnings("unused")
public class Thumbnail {

    /**
     * The url.
     */
    @Expose
    @SerializedName("url")
    public final String url;

    /**
     * The title.
     */
    @Expose
    @SerializedName("title")
    public final String title;

    /**
     * The width.
     */
    @Expose
    @SerializedName("width")
    public final Integer width;

    /**
     * The height.
     */
    @Expose
    @SerializedName("height")
    public final Integer height;

    /**
     * The asset types.
     */
    @Expose
    @SerializedName("assetTypes")
    public final List<String> assetTypes;

    /**
     * Instantiates a new Thumbnail.
     *
     * @param url        the url
     * @param title      the title
     * @param width      the width
     * @param height     the height
     * @param assetTypes the asset types
     */
    public Thumbnail(final String url, final String title, final Integer width, final Integer height, final List<String> assetTypes) {
        // Stored as given; width and height are boxed, so a missing size stays null instead of 0,
        // and assetTypes is kept by reference.
        this.url = url;
        this.title = title;
        this.width = width;
        this.height = height;
        this.assetTypes = assetTypes;
    }
}
