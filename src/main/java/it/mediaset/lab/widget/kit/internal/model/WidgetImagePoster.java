/*
 * Gson model wrapping the "image_keyframe_poster" object; the field stays null when that key is
 * absent.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class WidgetImagePoster {
    @SerializedName("image_keyframe_poster")
    public WidgetImagePosterData widgetImagePosterData;
}
