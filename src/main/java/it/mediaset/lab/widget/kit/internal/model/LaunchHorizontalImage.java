/*
 * Gson model wrapping the "image_format" list of ImageFormatItem entries.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LaunchHorizontalImage {
    @SerializedName("image_format")
    public final List<ImageFormatItem> imageFormat;

    public LaunchHorizontalImage(List<ImageFormatItem> imageFormat) {
        this.imageFormat = imageFormat;
    }
}
