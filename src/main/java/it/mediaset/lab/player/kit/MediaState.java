package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

import java.util.List;

/**
 * Represents the current relevant state of a playing media
 */
@AutoGson
@AutoValue
abstract class MediaState {

    /**
     * Snapshot of a playing media: the requests around it, SMIL, ad breaks and metadata. The
     * builder declares no setters.
     */
    public abstract PlayRequest request();
    public abstract PlayRequest nextRequest();
    public abstract PlayRequest previousRequest();
    public abstract MediaType type();
    public abstract List textTracks();
    public abstract SmilElement smil();
    public abstract SignLanguageInfo signLanguage();
    public abstract List audioTracks();
    public abstract String title();
    public abstract String mediaId();
    public abstract Boolean onWatchlist();

    /**
     * Where a VOD resumes, in seconds: the request's start position (null for other requests or
     * when none is set).
     */
    public Long bookmark() {
        PlayRequest request = request();
        if (request instanceof VODPlayRequest && ((VODPlayRequest) request).startPosition2 != null) {
            return ((VODPlayRequest) request).startPosition2.longValue();
        }
        return null;
    }

    public MediaState() {
    }

    public abstract AutoValue_MediaState.Builder builder();

    @AutoValue.Builder
    public abstract static class Builder {

    }
}
