package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

/**
 * A class for modelling an 'html' resource within a nonlinear creative;
 * it provides neither data nor url.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public class HtmlResource extends Resource
{
    /** a boolean to determine if custom markup provided, e.g. CDATA */
    public final boolean standalone;

    /**
     * Constructor.
     *
     * @param standalone a boolean to determine if custom markup provided, e.g. CDATA.
     */
    public HtmlResource(final boolean standalone)
    {
        // Not remote, so there is nothing to fetch.
        super(false);

        this.standalone = standalone;
    }

    /**
     * Loading does nothing and the listener is never called; both accessors return null.
     */
    @Override
    public final void load(final EventListener listener)
    { /* NOT SUPPORTED */}

    @Override
    public final byte[] getData() { return null; }

    @Override
    public final String getUrl() { return null; }
}
