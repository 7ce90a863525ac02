/*
 * Holds what a SMIL answer resolves to: the stream URL and MIME type, tracking data, text stream
 * sources, languages and types, security and duration. It can also hold only the error the service
 * answered with. Three constructors set either the parsed fields, every field, or the error alone.
 * getSmilPrid reads one tracking value.
 */
package it.mediaset.lab.sdk.internal.smil;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SmilElement {

    public String srcUrl;
    public final String mimeType;
    public final Map<String, String> trackingDataMap;
    /**
     * The three ts lists are parallel: the same index in each describes one text stream, and
     * entries may be null when an attribute was missing.
     */
    public final List<String> tsSources;
    public final List<String> tsLanguages;
    public final List<String> tsTypes;
    public final String security;
    public final Long duration;
    public final SmilMetadata smilMetadata;
    /** The error the SMIL answered with, or null. */
    public final SmilException smilError;

    /** A SMIL that answered with an error only. */
    public SmilElement(SmilException smilError) {
        // Chains to the full constructor with every field null except the error.
        this(null, null, null, null, null, null, null, null, null, smilError);
    }

    public SmilElement(String srcUrl, String mimeType, SmilMetadata smilMetadata, Map<String, String> trackingDataMap, List<String> tsSources, List<String> tsLanguages, List<String> tsTypes, String security, Long duration, SmilException smilError) {
        this.srcUrl = srcUrl;
        this.mimeType = mimeType;
        this.smilMetadata = smilMetadata;
        this.trackingDataMap = trackingDataMap;
        this.tsSources = tsSources;
        this.tsLanguages = tsLanguages;
        this.tsTypes = tsTypes;
        this.security = security;
        this.duration = duration;
        this.smilError = smilError;
    }

    /**
     * Leaves smilMetadata and smilError null.
     */
    public SmilElement(String srcUrl, String mimeType, Map<String, String> trackingDataMap, List<String> tsSources, List<String> tsLanguages, List<String> tsTypes, String security, Long duration) {
        this.srcUrl = srcUrl;
        this.mimeType = mimeType;
        this.trackingDataMap = trackingDataMap;
        this.tsSources = tsSources;
        this.tsLanguages = tsLanguages;
        this.tsTypes = tsTypes;
        this.security = security;
        this.duration = duration;
        this.smilMetadata = null;
        this.smilError = null;
    }

    /**
     * For trackingData "prid=ABC|x=1" this returns "ABC"; it returns null when the map is null or
     * empty or when the prid value is missing or empty.
     */
    public String getSmilPrid() {
        if (trackingDataMap == null || trackingDataMap.size() == 0) {
            return null;
        }
        String prid = trackingDataMap.get("prid");
        return TextUtils.isEmpty(prid) ? null : prid;
    }
}
