package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.Resource.ResourceType;
import com.velnodex.android.xml.XmlNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Non-Linear Creative object to hold non-linear properties.
 */
@SuppressWarnings("unused")
public class NonLinearCreative extends Creative
{
    /** Integer value denoting the Non-linear creative width in pixels */
    public final int width;
    /** Integer value denoting the Non-linear creative height in pixels */
    public final int height;
    /** integer value denoting the Non-linear creative expanded width in pixels */
    public final int expandedWidth;
    /** integer value denoting the Non-linear creative expanded height in pixels */
    public final int expandedHeight;
    /** Boolean flag defining if the creative is scalable */
    public final boolean scalable;
    /** Boolean flag defining if the creative is to maintain the aspect ratio */
    public final boolean maintainAspectRatio;
    /**
     * String denoting the API framework of the creative; always empty.
     */
    public final String apiFramework;
    /** Map of non-linear static or dynamic resources keyed by resource type */
    public final Map resources;


    /**
     * Null resources become an immutable empty map; a non-null map is stored as passed, without a
     * copy.
     */
    public NonLinearCreative(String sequence, String id, int duration,
            String type, VideoClicks clicks, HashMap resources, int width, 
            int height, int expandedWidth, int expandedHeight, boolean scalable,
            boolean maintainAspectRatio, XmlNode node)
    {
        super(sequence, id, duration, type, clicks, node);
        this.resources = (resources == null) 
                ? Collections.EMPTY_MAP: resources;
        this.width = width;
        this.height = height;
        this.expandedWidth = expandedWidth;
        this.expandedHeight = expandedHeight;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        // TextUtils.isEmpty(null) is always true, so apiFramework is always "".
        this.apiFramework = TextUtils.isEmpty(null) ? "" : null;
    }

    /**
     * Return a printable form of the non-linear creative. 
     */
    public String toString()
    {
        StringBuilder str = new StringBuilder("\n*Nonlinear creative");
        str.append(" - (");
        str.append("w:").append(width).append(",h:").append(height);
        str.append(",xw:").append(expandedWidth).append(",xh:").append(expandedHeight);
        str.append(scalable ? ",scalable" : ",not scalable");
        str.append(maintainAspectRatio ? ",maintain aspect" : ",do not maintain aspect");
        // The minimum duration is always printed as the literal 0; no field holds it.
        str.append(") minimumDuration:");
        str.append("0");
        // Because apiFramework is always empty, this always appends a single space.
        str.append(TextUtils.isEmpty(apiFramework) ? " " 
                : "\n - APIFramework:" + apiFramework);
        // Add resources
        Set<Entry<ResourceType, Resource>> list = resources.entrySet();
        for (Iterator<Entry<ResourceType, Resource>> iterator = list.iterator(); iterator
                .hasNext();)
        {
            Entry<ResourceType, Resource> entry = iterator.next();
            // Each value is cast according to its key; a mismatched pair throws
            // ClassCastException.
            if (entry.getKey() == ResourceType.STATIC)
            {
                StaticResource res = (StaticResource)entry.getValue();
                str.append("\n - Static Resource, MIME type:").append(res.mimeType);
                str.append(", Url:").append(entry.getValue().getUrl());
            }
            else if (entry.getKey() == ResourceType.HTML)
            {
                HtmlResource res = (HtmlResource)entry.getValue();
                str.append("\n - HTML Resource ").append(res.standalone ? "(encoded data)" : "(unencoded)");
            }
            else if (entry.getKey() == ResourceType.IFRAME)
            {
                IframeResource res = (IframeResource)entry.getValue();
                str.append("\n - IFrame Resource, Url: ").append(entry.getValue().getUrl());
            }
        }
        return str.append(super.toString()).toString();
    }

}
