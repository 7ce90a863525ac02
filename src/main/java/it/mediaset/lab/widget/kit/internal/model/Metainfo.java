/*
 * Gson model for a metainfo object. Each of its seven String fields takes the JSON key named in
 * its annotation and stays null when that key is absent.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

public class Metainfo {
    @SerializedName("date")
    public String date;
    @SerializedName("lastmodifieddate")
    public String lastmodifieddate;
    @SerializedName("id")
    public String id;
    @SerializedName("ddg_url")
    public String ddgUrl;
    @SerializedName("status")
    public String status;
    @SerializedName("name")
    public String name;
    @SerializedName("project")
    public String project;

}
