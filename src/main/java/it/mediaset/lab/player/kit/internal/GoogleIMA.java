/*
 * Immutable Google IMA request targeting for one content, built through create.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import java.util.Map;

/**
 * Google IMA targeting of one content: ad unit, description URL, video and CMS ids, video
 * duration, cue points, the pp value and the custom params of the ad request.
 */
@AutoValue
public abstract class GoogleIMA {

    public static GoogleIMA create(String iu, String descriptionUrl, String vid, String cmsid,
                                   Integer vidD, String cuepoints, String pp,
                                   Map<String, String> custParams) {
        // The arguments reach the AutoValue constructor in the order the properties are declared
        // below, so a new property must be added to both lists in the same position.
        return new AutoValue_GoogleIMA(iu, descriptionUrl, vid, cmsid, vidD, cuepoints, pp, custParams);
    }

    public abstract String iu();

    public abstract String descriptionUrl();

    public abstract String vid();

    public abstract String cmsid();

    /**
     * vidD is the video duration, held as an Integer.
     */
    public abstract Integer vidD();

    public abstract String cuepoints();

    public abstract String pp();

    public abstract Map<String, String> custParams();
}
