/*
 * Gson-mapped container for a listings response: three identifying strings plus listings and
 * stations, which stay as raw Gson JsonArray and JsonObject trees.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public final class AllListings {

    @Expose
    @SerializedName("guid")
    public final String guid;

    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("title")
    public final String title;

    /**
     * Unlike the three strings, listings and stations are not final and can be replaced after
     * construction.
     */
    @Expose
    @SerializedName("listings")
    public JsonArray listings;

    @Expose
    @SerializedName("stations")
    public JsonObject stations;

    public AllListings(String guid, String id, String title, JsonArray listings, JsonObject stations) {
        this.guid = guid;
        this.id = id;
        this.title = title;
        this.listings = listings;
        this.stations = stations;
    }
}
