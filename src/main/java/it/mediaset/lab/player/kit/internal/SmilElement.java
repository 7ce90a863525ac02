package it.mediaset.lab.player.kit.internal;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SmilElement {

    public String srcUrl;
    public final String mimeType;
    public final Map<String, String> trackingDataMap;
    public final List<String> tsSources;
    public final List<String> tsLanguages;
    public final List<String> tsTypes;
    public final String security;
    public final Long duration;

    public SmilElement(String srcUrl, String mimeType, Map<String, String> trackingDataMap, List<String> tsSources, List<String> tsLanguages, List<String> tsTypes, String security, Long duration) {
        this.srcUrl = srcUrl;
        this.mimeType = mimeType;
        this.trackingDataMap = trackingDataMap;
        this.tsSources = tsSources;
        this.tsLanguages = tsLanguages;
        this.tsTypes = tsTypes;
        this.security = security;
        this.duration = duration;
    }

    public String getSmilPrid() {
        if (trackingDataMap == null || trackingDataMap.size() == 0) {
            return null;
        }
        String prid = trackingDataMap.get("prid");
        return TextUtils.isEmpty(prid) ? null : prid;
    }
}
