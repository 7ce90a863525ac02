package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.xml.XmlNode;

import java.util.List;

/**
 * A class for modelling a creative within the video advert.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public abstract class Creative
{
    /** advert identifier associated with this creative */
    public final String adId;

    /** identifier of the creative */
    public final String creativeId;

    /** sequence, i.e. position within advert */
    public final int sequence;

    /** advert click events */
    public final VideoClicks clicks;

    /** advert parameters */
    public final String adParameters;

    /** advert extensions if any */
    public final XmlNode extensions;

    /**
     * Constructor.
     *
     * @param creativeId
     * @param adID
     * @param sequence
     * @param adParameters
     * @param clicks
     * @param extensions
     */
    public Creative(final String creativeId, final String adID, final int sequence, final String adParameters, final VideoClicks clicks, final XmlNode extensions)
    {
        // adId and adParameters turn null or empty into ""; creativeId, clicks and extensions are
        // kept as given.
        this.adId         = TextUtils.isEmpty(adID) ? "" : adID;
        this.creativeId   = creativeId;
        this.sequence     = sequence;
        this.clicks       = clicks;
        this.adParameters = TextUtils.isEmpty(adParameters) ? "" : adParameters;
        this.extensions   = extensions;
    }

    /**
     * clicks must be non-null here, since both of its url lists are read unconditionally.
     */
    @Override
    public String toString()
    {
        StringBuilder sb;

        // custom click(s)..
        sb = new StringBuilder();
        // This builder's text is appended into the summary below; the reassignment of sb takes
        // effect only after that append has read it.
        if (clicks.customClickUrls.size() > 0) {
            sb.append("\n  **Creative Custom click(s) - ");
            for (String custom : (List<String>) clicks.customClickUrls) {
                // @formatter:off
                sb.append("\n    Url:")
                  .append(custom);
                // @formatter:on
            }
        }
        // click tracking..
        final StringBuilder clicktrack;
        clicktrack = new StringBuilder();
        if (clicks.clickTrackingUrls.size() > 0) {
            clicktrack.append("\n  **Creative click tracking - ");
            for (String tracking : (List<String>) clicks.clickTrackingUrls) {
                // @formatter:off
                clicktrack.append("\n    Url:")
                          .append(tracking);
                // @formatter:on
            }
        }

        // @formatter:off
        sb = new StringBuilder("\n*Creative - Id:")
                .append(creativeId)
                .append(" AdId:")
                .append(adId)
                .append(" Sequence:")
                .append(sequence)
                .append(TextUtils.isEmpty(adParameters) ? " " : "\n - AdParameters:".concat(adParameters))
                .append(TextUtils.isEmpty(clicks.clickThroughUrl) ? " " : "\n - ClickThroughUrl:".concat(clicks.clickThroughUrl))
                .append((extensions != null) ? "\n - CreativeExtensions:" + extensions.toString() : " ")
                .append(sb.toString())
                .append(clicktrack.toString());
        // @formatter:on

        return sb.toString();
    }
}
