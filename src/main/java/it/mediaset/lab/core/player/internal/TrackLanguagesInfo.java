package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TrackLanguagesInfo {

    /**
     * The lists are raw types, so no element type is enforced.
     */
    public abstract List getAudioLanguages();

    public abstract List getSubtitleLanguages();

    public abstract String getSelectedLanguage();

    public abstract String getDefaultLanguage();
}
