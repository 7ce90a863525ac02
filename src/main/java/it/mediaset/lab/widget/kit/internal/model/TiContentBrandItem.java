/*
 * Gson model with one field, the brand name read from "brand_name".
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class TiContentBrandItem {
    @SerializedName("brand_name")
    public String brandName;
}
