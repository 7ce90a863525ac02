/*
 * Gson model holding the list of TiContentBrandItem entries read from a content brand's "ti" key.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentBrand {
    @SerializedName("ti")
    public List<TiContentBrandItem> tiContentBrand;
}
