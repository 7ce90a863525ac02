/*
 * Gson model for one paragraph of an entry. It holds a guid, two text variants, a title, an image
 * position kept as a String and an optional nested ParagraphImage.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class Paragraphs {
    @SerializedName("guid")
    public String guid;
    @SerializedName("paragraph_amp_text")
    public String paragraphAmpText;
    @SerializedName("paragraph_text")
    public String paragraphText;
    @SerializedName("paragraph_image_position")
    public String paragraphImagePosition;
    @SerializedName("paragraph_title")
    public String paragraphTitle;
    /**
     * Stays null when the JSON has no "paragraph_image" key.
     */
    @SerializedName("paragraph_image")
    public ParagraphImage paragraphImage;
}
