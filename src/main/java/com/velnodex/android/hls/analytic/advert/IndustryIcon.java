package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.Resource.ResourceType;
import com.velnodex.util.ConversionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 
 * An Industry Icon definition to wrap the templates, URLs and details needed to display an
 * icon as defined in the VAST document.
 * 
 */
@SuppressWarnings("unused")
public class IndustryIcon
{
    /** String denoting the industry program of the icon */
    public final String program;
    /** Width of icon in pixels. */
    public final int width;
    /** Height of icon in pixels. */
    public final int height;
    /** Provides the x coordinate of the icon (horizontal position) */
    public final String xPosition;
    /** Provides the y coordinate of the icon (vertical position)  */
    public final String yPosition;
    /** Offset from the start of video playback at which to display the icon */  
    public final int offset;
    /** Icon display time */
    public final int duration;
    /** String denoting the API framework of the icon */  
    public final String apiFramework;
    /** Map of icon static or dynamic resources keyed by resource type */  	
    public final Map resources;
    /** Icon click through and click tracking URLs. */
    public final VideoClicks clicks;
    /** Unmodifiable List of view tracking notification URLs.*/
    public final List viewTrackingUrls;

    /**
     * Null or empty strings become "", and null collections become empty ones, so toString and
     * other callers can read every field without null checks.
     */
    public IndustryIcon(final String program, int width, int height, final String xPosition, final String yPosition, final String offset, final String duration, final String apiFramework,
            final HashMap resources, final VideoClicks clicks, final ArrayList viewTrackingUrls)
    {        
        this.program = TextUtils.isEmpty(program) ? "" : program;
        this.width = width;
        this.height = height;
        this.xPosition = TextUtils.isEmpty(xPosition) ? "" : xPosition;
        this.yPosition = TextUtils.isEmpty(yPosition) ? "" : yPosition;
        // Offset and duration arrive as timecode strings and are stored as integers produced by
        // ConversionUtils.parseTimecode.
        this.offset = ConversionUtils.parseTimecode(offset);
        this.duration = ConversionUtils.parseTimecode(duration);
        this.apiFramework = TextUtils.isEmpty(apiFramework) ? "" : apiFramework;
        // The resources map is stored as passed, not wrapped, so later changes to the caller's
        // HashMap show through here.
        this.resources = resources == null ? Collections.EMPTY_MAP : resources;
        // A placeholder VideoClicks with an empty click-through URL and empty tracking lists keeps
        // clicks.clickTrackingUrls non-null for toString.
        this.clicks = clicks == null ? new VideoClicks("", null, null) : clicks;
        // The list is wrapped as unmodifiable, but it is a view, so the caller can still change
        // the underlying ArrayList.
        this.viewTrackingUrls = viewTrackingUrls == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(viewTrackingUrls);
    }

    /** Return the general icon parameters and details of any resources. */
    public String toString()
    {
        StringBuilder str = new StringBuilder();

        // The first line shows the size and position as (width,height,x,y), for example
        // "(100,50,left,top)".
        str.append("\n    (").append(width).append(",").append(height).append(",").append(xPosition).append(",").append(yPosition).append(")");
        str.append(" Program:").append(program);
        str.append(" Offset:").append(offset).append(" Duration:").append(duration);
        // A single space stands in when there is no API framework, so the fields stay separated.
        str.append(TextUtils.isEmpty(apiFramework) ? " " : "\n - APIFramework:" + apiFramework);
        
        // Add Click through URL
        str.append(TextUtils.isEmpty(clicks.clickThroughUrl) ? " " : "\n - ClickThroughUrl:" + clicks.clickThroughUrl);

        // Add resources
        Set<Entry<Resource.ResourceType, Resource>> list = resources.entrySet();
        for (Iterator<Entry<Resource.ResourceType, Resource>> iterator = list.iterator(); iterator.hasNext();)
        {
            Entry<Resource.ResourceType, Resource> entry = iterator.next();
            // Each value is cast to the class that matches its key, so a map whose key and value
            // types disagree throws ClassCastException here.
            if (entry.getKey() == ResourceType.STATIC)
            {
                StaticResource res = (StaticResource) entry.getValue();
                str.append("\n - Static Resource, MIME type:").append(res.mimeType);
                str.append(", Url:").append(entry.getValue().getUrl());
            }
            else if (entry.getKey() == ResourceType.HTML)
            {
                HtmlResource res = (HtmlResource) entry.getValue();
                str.append("\n - HTML Resource ").append(res.standalone ? "(encoded data)" : "(unencoded)");
            }
            else if (entry.getKey() == ResourceType.IFRAME)
            {
                // The cast checks the type, although only getUrl is read.
                IframeResource res = (IframeResource) entry.getValue();
                str.append("\n - IFrame Resource, Url: ").append(entry.getValue().getUrl());
            }
        }
        
        // Add tracking URLs
        if (clicks.clickTrackingUrls.size() > 0)
        {
            str.append("\n    *Icon click tracking - ");
            List<String> urls = clicks.clickTrackingUrls;
            for (int k = 0; k < urls.size(); k++)
            {                
                String url = urls.get(k);
                str.append("\n     Url:").append(url);
            }
        }
        if (viewTrackingUrls.size() > 0)
        {
            str.append("\n    *Icon view tracking - ");
            List<String> urls = viewTrackingUrls;
            for (int k = 0; k < urls.size(); k++)
            {                
                String url = urls.get(k);
                str.append("\n     Url:").append(url);
            }
        }
        
        return str.toString();
    }

}
