package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

/**
 * A class for modelling an 'iframe' resource within a nonlinear creative
 * .. the content is fetched on load and the listener notified on completion.
 *
 * @package com.velnodex.android.hls.analytic.advert
 */
public class IframeResource extends Resource
{
    /** the resource content, e.g. html */
    public String content;

    /** the resource url */
    public final String url;

    /**
     * Constructor.
     *
     * @param url    the resource url
     * @param remote a boolean to determine if resource is remote or custom markup (CDATA)
     */
    public IframeResource(final String url, final boolean remote)
    {
        super(remote);

        this.content   = null;
        this.url       = url;
    }

    @Override
    public final void load(final EventListener listener)
    {
        // Fetches only remote resources whose content is still null; local markup and already
        // fetched content do nothing and the listener is not called.
        if (remote && content == null) {
            // fetch the static url..
            HttpConnection.execute(new HttpRequest(url), new IframeResource$1(this, listener, this));
        }
    }

    /**
     * Returns null even after a load; the fetched body is kept in content.
     */
    @Override
    public final byte[] getData() { return null; }

    @Override
    public final String getUrl() { return this.url; }
}
