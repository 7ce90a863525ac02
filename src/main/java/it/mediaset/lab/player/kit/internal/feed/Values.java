/*
 * Gson-filled holder of type, formats and assetTypes strings. It reads the key formats while
 * Default reads format, so the two JSON shapes are not interchangeable.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.SerializedName;

public class Values {
	@SerializedName("type")
    private String type;
	@SerializedName("formats")
    private String formats;
	@SerializedName("assetTypes")
    private String assetTypes;

    public String getAssetTypes() {
        return assetTypes;
    }

    public String getType() {
        return type;
    }

    public String getFormats() {
        return formats;
    }

}
