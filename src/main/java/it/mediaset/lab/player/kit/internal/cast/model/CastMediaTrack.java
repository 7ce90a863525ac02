/*
 * Abstract value type for one media track; create forwards its four arguments in order, and the
 * concrete class rejects a null language code.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class CastMediaTrack {

    /**
     * Source-retention marker used on getLanguageType; it declares no members and is dropped at
     * compile time, so nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static CastMediaTrack create(String languageType, String languageCode, long id, boolean isActiveTrack) {
        return new AutoValue_CastMediaTrack(languageType, languageCode, id, isActiveTrack);
    }

    public abstract long getId();

    public abstract @Type String getLanguageType();

    public abstract String getLanguageCode();

    public abstract boolean isActiveTrack();

}
