/*
 * Immutable snapshot of the available audio and text languages and of the language selected for
 * each.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TrackLanguagesInfo {

    public abstract List getAudioLanguages();

    public abstract List getTextLanguages();

    public abstract String getSelectedAudioLanguage();

    public abstract String getSelectedTextLanguage();
}
