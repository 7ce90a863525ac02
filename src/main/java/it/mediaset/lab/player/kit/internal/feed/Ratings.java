/*
 * Immutable rating entry of schema, rating and subratings strings. Each field is marked @Expose,
 * so it is kept when Gson is set to handle only exposed fields.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ratings
{
    @SerializedName("schema")
    @Expose
    public final String schema;
    @SerializedName("rating")
    @Expose
    public final String rating;
    @SerializedName("subratings")
    @Expose
    public final String subratings;

    public Ratings(String schema, String rating, String subratings)
    {
        this.schema = schema;
        this.rating = rating;
        this.subratings = subratings;
    }
}
