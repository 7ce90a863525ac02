package com.velnodex.android.hls.analytic.advert;

/**
 * One level of a wrapper chain; child points to the next level and is null at the end.
 */
public class AdvertWrapper
{
    /** identifier of the wrapper advert */
    public String adId;

    /** creative identifier of the wrapper */
    public String creativeId;

    /** the ad system of the wrapper */
    public String adSystem;

    /** is this a wrapper wrapping a wrapper? */
    public AdvertWrapper child;

    /**
     * Prints this level, then recurses into child, one line per level.
     */
    @Override
    public final String toString()
    {
        // @formatter:off
        StringBuilder sb = new StringBuilder()
                .append(" - Id: ")
                .append(adId)
                .append(" CreativeId: ")
                .append(creativeId)
                .append(" AdSystem: ")
                .append(adSystem);
        // @formatter:on
        if (child != null) sb.append("\n").append(child.toString());
        return sb.toString();
    }
}
