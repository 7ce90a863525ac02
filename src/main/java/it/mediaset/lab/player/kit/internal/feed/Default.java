/*
 * Gson maps the JSON keys format, type and assetTypes onto private fields. There are no setters or
 * constructor arguments, so values arrive only through deserialization, and absent keys stay null.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.SerializedName;

public class Default {
	@SerializedName("format")
    private String format;
	@SerializedName("type")
    private String type;
	@SerializedName("assetTypes")
    private String assetTypes;

    public String getFormat() {
        return format;
    }

    public String getType() {
        return type;
    }

    public String getAssetTypes() {
        return assetTypes;
    }
}
