package it.mediaset.lab.player.kit.internal.cast;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class that holds the media data used for cast media.
 */
public class CastMediaData {

    /**
     * The subtitle type value is "text", not "subtitle".
     */
    static final String TYPE_AUDIO = "audio";
    static final String TYPE_SUBTITLE = "text";

    public static class Builder {
    }

    @StringDef(value = {TYPE_AUDIO, TYPE_SUBTITLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }

}
