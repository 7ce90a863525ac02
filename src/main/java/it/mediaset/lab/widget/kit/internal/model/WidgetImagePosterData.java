/*
 * Gson model with the URL and title of a poster image.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class WidgetImagePosterData {
    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
}
