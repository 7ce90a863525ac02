/*
 * Gson model for a video feed item. It holds a title, a video page URL and a WidgetImagePoster for
 * thumbnails, and a constructor sets all three.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class WidgetFeedData {
    @SerializedName("title")
    public String title;
    /**
     * The key carries a prefix and a dollar sign, so it differs from the field name and only this
     * annotation maps it.
     */
    @SerializedName("mediasetprogram$videoPageUrl")
    public String videoPageUrl;
    @SerializedName("thumbnails")
    public WidgetImagePoster thumbnails;

    public WidgetFeedData(String title, String videoPageUrl, WidgetImagePoster thumbnails){
        this.title = title;
        this.videoPageUrl = videoPageUrl;
        this.thumbnails = thumbnails;
    }

}
