/*
 * Immutable description of one text track: its source, language and type strings.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextStream {

    public abstract String getSource();

    public abstract String getLanguage();

    public abstract String getType();

}
