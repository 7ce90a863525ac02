package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

/**
 * A class for modelling an AdSystem element within the VAST Ad element.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public class AdSystem
{
    /** the ad system name */
    public final String name;

    /** the ad system identifier */
    public final String id;

    public AdSystem(final String name, final String id)
    {
        // Null or empty values become "", so callers can append them without null checks.
        this.name = TextUtils.isEmpty(name) ? "" : name;
        this.id   = TextUtils.isEmpty(id) ? "" : id;
    }
}
