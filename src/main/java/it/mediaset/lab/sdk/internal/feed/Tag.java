/*
 * Pairs a scheme string with a title as one entry of a program's tags list, both read by Gson from
 * the keys given.
 */
package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Tag {

    @Expose
    @SerializedName("scheme")
    public final String scheme;

    @Expose
    @SerializedName("title")
    public final String title;

    public Tag(final String scheme, final String title) {
        this.scheme = scheme;
        this.title = title;
    }
}
