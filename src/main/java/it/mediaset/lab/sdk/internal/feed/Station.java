/*
 * Holds one station record from a JSON feed, with Gson reading each field from the key named in
 * its @SerializedName; keys containing a $ keep it in the Java field name, since $ is a legal
 * identifier character. All fields except thumbnails are final and set once by the ten-argument
 * constructor, and toString renders every field as one line of text.
 */
package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Internal model of station.
 */
public final class Station {

    /**
     * Call sign
     */
    @Expose
    @SerializedName("callSign")
    public final String callSign;

    /**
     * Guid
     */
    @Expose
    @SerializedName("guid")
    public final String guid;

    /**
     * Identifier
     */
    @Expose
    @SerializedName("id")
    public final String id;

    /**
     * Name
     */
    @Expose
    @SerializedName("title")
    public final String title;

    /**
     * Last update timestamp
     */
    @Expose
    @SerializedName("updated")
    public final Long updated;

    /**
     * Map with assets of thumbnails
     */
    @Expose
    @SerializedName("thumbnails")
    public JsonObject thumbnails;

    /**
     * Channel pool of the Station
     */
    @Expose
    @SerializedName("mediasetstation$channelPool")
    public final ArrayList<String> mediasetstation$channelPool;

    /**
     * comScore channel id
     */
    @Expose
    @SerializedName("mediasetstation$comscoreChId")
    public final String mediasetstation$comscoreChId;

    /**
     * comScore channel name
     */
    @Expose
    @SerializedName("mediasetstation$comscoreChNa")
    public final String mediasetstation$comscoreChNa;

    /**
     * comScore VOD channel id
     */
    @Expose
    @SerializedName("mediasetstation$comscoreVodChId")
    public final String mediasetstation$comscoreVodChId;

    /**
     * Instantiates a new Station
     */
    @SuppressWarnings("ParameterNumber")
    public Station(final String callSign,
                   final String guid,
                   final String id,
                   final String title,
                   final Long updated,
                   final JsonObject thumbnails,
                   final ArrayList<String> mediasetstation$channelPool,
                   final String mediasetstation$comscoreChId,
                   final String mediasetstation$comscoreChNa,
                   final String mediasetstation$comscoreVodChId) {
        // Arguments are stored as received, without copies or null checks, so the channel pool
        // list stays shared with the caller.
        this.callSign = callSign;
        this.guid = guid;
        this.id = id;
        this.title = title;
        this.updated = updated;
        // Thumbnails are kept as a raw JsonObject rather than typed objects, so readers must look
        // up its members by name; being non-final, the field can also be replaced later.
        this.thumbnails = thumbnails;
        this.mediasetstation$channelPool = mediasetstation$channelPool;
        this.mediasetstation$comscoreChId = mediasetstation$comscoreChId;
        this.mediasetstation$comscoreChNa = mediasetstation$comscoreChNa;
        this.mediasetstation$comscoreVodChId = mediasetstation$comscoreVodChId;
    }

    /**
     * Builds a single line listing every field in declaration order, for example
     * Station{callSign='X', guid='g', ..., updated=5, ...}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Station{");
        // String fields are wrapped in single quotes, and a null value is appended as the text
        // null, giving callSign='null', which reads the same as a call sign literally spelled that
        // way.
        sb.append("callSign='").append(callSign).append('\'');
        sb.append(", guid='").append(guid).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", title='").append(title).append('\'');
        // Updated, thumbnails and the channel pool are appended without quotes; thumbnails prints
        // as its JSON text and the list in bracketed form such as [a, b].
        sb.append(", updated=").append(updated);
        sb.append(", thumbnails=").append(thumbnails);
        sb.append(", mediasetstation$channelPool=").append(mediasetstation$channelPool);
        sb.append(", mediasetstation$comscoreChId='").append(mediasetstation$comscoreChId).append('\'');
        sb.append(", mediasetstation$comscoreChNa='").append(mediasetstation$comscoreChNa).append('\'');
        sb.append(", mediasetstation$comscoreVodChId='").append(mediasetstation$comscoreVodChId).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
