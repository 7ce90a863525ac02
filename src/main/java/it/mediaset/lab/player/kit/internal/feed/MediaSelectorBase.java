/*
 * Immutable pair of an asset type and a format string, both stored unchecked as given.
 */
package it.mediaset.lab.player.kit.internal.feed;

public class MediaSelectorBase
{

    public final String assetType;
    public final String format;

    public MediaSelectorBase(String assetType, String format)
    {
        this.assetType = assetType;
        this.format = format;
    }
}
