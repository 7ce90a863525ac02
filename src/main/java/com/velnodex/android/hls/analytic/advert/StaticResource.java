package com.velnodex.android.hls.analytic.advert;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.util.Objects;

/**
 * Static Resource for a creative, loaded into memory from its URL when remote.
 */
public class StaticResource extends Resource
{       
    /** Url of the resource */
    public final String url;
    /** mime eg png, jpg, etc */
    public final String mimeType;
    /** byte array of the downloaded resource stored in memory if remote */
    public byte[] data = null;
    
    /**
     * data stays null until a remote load succeeds.
     */
    public StaticResource(final String mimeType, final String url, boolean remote)
    {
        super(remote);        
        this.mimeType = mimeType;
        this.url = url;
    }

    @Override //abstract
    public byte[] getData()
    {
        return data;
    }

    @Override //abstract
    public String getUrl()
    {
        return url;
    }

    /**
     * Does nothing for local resources or ones already loaded, and then never calls the listener.
     */
    @Override //abstract
    public void load(final EventListener listener)
    {       
        // Load resource into a byte array
        if (remote && data == null)
        {
            // The request runs asynchronously; data is set and the listener called from the
            // response callback.
            HttpConnection.executeAsync(
                    new HttpRequest(url), new EventListener<HttpResponse>()
            {
                @Override
                public void handle(Event event)
                {              
                    final HttpResponse reply = (HttpResponse) event.payload; 

                    // On failure data stays null, so a later call to load tries again.
                    if (reply.isSuccess() == false)
                    {
                        Constant.logCaller();
                        Objects.toString(reply.errorCode);
                    }
                    else
                    {
                        data = reply.readBody();
                    }
                    // The listener is called on both success and failure, with this resource as
                    // the payload; it should check getData for null.
                    listener.handle(new Event(StaticResource.this));
                }
            });
        }
    }
}
