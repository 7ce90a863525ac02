/*
 * Gson model for one entry of a station's "ti" list. It carries names, identifiers, URLs and one
 * flag. A constructor sets every field so entries can also be built in code.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class TiStationItem {
    @SerializedName("station_name")
    public String stationName;
    @SerializedName("ddg_content")
    public String ddgContent;
    /**
     * Primitive boolean, so a missing or JSON-null "ddg_externalContent" leaves it false rather
     * than null.
     */
    @SerializedName("ddg_externalContent")
    public boolean ddgExternalContent;
    @SerializedName("label")
    public String label;
    @SerializedName("id")
    public String id;
    @SerializedName("ddg_url")
    public String ddgUrl;
    @SerializedName("targeturl")
    public String targeturl;
    @SerializedName("ddg_project")
    public String ddgProject;

    /**
     * Arguments are stored in field order, and seven of the eight parameters are Strings, so
     * swapping two of them still compiles and silently mislabels the data.
     */
    public TiStationItem(String stationName, String ddgContent, boolean ddgExternalContent, String label, String id, String ddgUrl, String targeturl, String ddgProject) {
        this.stationName = stationName;
        this.ddgContent = ddgContent;
        this.ddgExternalContent = ddgExternalContent;
        this.label = label;
        this.id = id;
        this.ddgUrl = ddgUrl;
        this.targeturl = targeturl;
        this.ddgProject = ddgProject;
    }
}
