/*
 * Gson model for one image size entry: width and height as ints, which stay 0 when absent, plus
 * operation, label and URL strings.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class TiItem {
    @SerializedName("rwidth")
    public int rwidth;
    @SerializedName("rheight")
    public int rheight;
    @SerializedName("operation")
    public String operation;
    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;
}
