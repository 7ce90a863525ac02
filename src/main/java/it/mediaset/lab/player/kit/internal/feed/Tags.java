/*
 * Immutable tag of a scheme and a title string, mapped by Gson under the same JSON key names and
 * marked @Expose.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags
{
    @SerializedName("scheme")
    @Expose
    public final String scheme;
    @SerializedName("title")
    @Expose
    public final String title;

    public Tags(String scheme, String title)
    {
        this.scheme = scheme;
        this.title = title;
    }
}
