/*
 * Gson model for a paragraph's image: pixel sizes, a list of ImageFormatItem variants, a path and
 * a URL.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParagraphImage {
    @SerializedName("rwidth")
    public int rwidth;
    /**
     * Private with no getter in this class, so other classes can't read it directly; it stays 0
     * when the key is absent.
     */
    @SerializedName("rheight")
    private int rheight;
    @SerializedName("image_format")
    public List<ImageFormatItem> imageFormat;
    @SerializedName("path")
    public String path;
    @SerializedName("url")
    public String url;

}
