/*
 * Gson model for one image format entry. It holds a "ti" list of TiItem sizes, a base URL and a
 * label. It is filled either by Gson or by the constructor and is read through plain getters.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageFormatItem {
    @SerializedName("ti")
    public List<TiItem> ti;
    @SerializedName("base_url")
    public String baseUrl;
    @SerializedName("label")
    public String label;

    /**
     * Each argument is stored as given, so a null list or string stays null.
     */
    public ImageFormatItem(List<TiItem> ti,String baseUrl,String label){
        this.ti = ti;
        this.baseUrl = baseUrl;
        this.label = label;
    }

    public String getBaseUrl(){return baseUrl;}
    public String getLabel(){return label;}
    public List<TiItem> getTi(){return ti;}
}
