package com.velnodex.android.hls.analytic.advert;

import com.velnodex.util.event.EventListener;

/**
 * Abstract class for a creative resource.  This is extended by:-
 * <br>{@link StaticResource}
 * <br>{@link HtmlResource} 
 * <br>{@link IframeResource}.
 */
public abstract class Resource
{

    /**
     * Key type for the resource maps in IndustryIcon and NonLinearCreative.
     */
    public static enum ResourceType
    {
        STATIC, HTML, IFRAME
    }

    // Resource is localised if false
    public final boolean remote;
    
    /**
     * Pass false for a resource held locally; load only fetches a resource when this is true.
     */
    public Resource(boolean remote) {
        this.remote = remote;
    }

    /**
     * Return the array of bytes in the resource 
     */
    public abstract byte[] getData();

    /**
     * Return the URL of the resource.
     */
    public abstract String getUrl();

    /**
     * If the resource has a remote URL, 
     * then it is here loaded into memory
     */
    public abstract void load(EventListener listener);
}
