/*
 * Immutable pair of a public URL and a primitive long availability date. The URL is stored
 * unchecked and may be null.
 */
package it.mediaset.lab.player.kit.internal.feed;

public class Media
{
    public final String publicUrl;
    public final long availableDate;

    public Media(String publicUrl, long availableDate)
    {
        this.publicUrl = publicUrl;
        this.availableDate = availableDate;
    }
}
