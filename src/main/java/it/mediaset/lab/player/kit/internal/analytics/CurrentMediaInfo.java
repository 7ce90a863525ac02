/*
 * Immutable snapshot of the media currently playing: its MediaInfo, bitrate, video format, SMIL
 * element, CDN and title, copied from a public-field Builder. The tracker reads it to fill
 * stream-level content data, and the presence of this object selects the richer of its two content
 * paths.
 */
package it.mediaset.lab.player.kit.internal.analytics;

import it.mediaset.lab.core.player.internal.VideoFormat;
import it.mediaset.lab.player.kit.MediaInfo;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

public class CurrentMediaInfo {

    public static final class Builder {
        public MediaInfo mediaInfo;
        /**
         * bitrate is a boxed Long so it can stay null when unknown; the tracker passes it
         * unchanged as the content bitrate, separately from the Integer bitrate it reads from
         * format.
         */
        public Long bitrate; public VideoFormat format;
        public SmilElement smil;
        public String cdn, mediaTitle;
    }

    public CurrentMediaInfo(Builder builder) {
        this.mediaInfo = builder.mediaInfo;
        this.bitrate = builder.bitrate;
        this.format = builder.format;
        this.smil = builder.smil;
        this.cdn = builder.cdn;
        this.mediaTitle = builder.mediaTitle;
    }

    public final MediaInfo mediaInfo;
    public final Long bitrate; public final VideoFormat format;
    public final SmilElement smil;
    public final String cdn, mediaTitle;

    @Override
    public final String toString() {
        return "CurrentMediaInfo{" +
                "mediaInfo=" + mediaInfo +
                ", bitrate=" + bitrate +
                ", format=" + format +
                ", smil=" + smil +
                ", cdn=" + cdn +
                '}';
    }
}
