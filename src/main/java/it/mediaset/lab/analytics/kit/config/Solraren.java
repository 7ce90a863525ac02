/*
 * Abstract value type with two optional flags, enabled and privacyActive, both nullable, so an
 * empty builder still builds; AutoValue generates the implementation and its Builder.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class Solraren {

    public static Builder builder() {
        return new AutoValue_Solraren.Builder();
    }

    @Nullable
    public abstract Boolean enabled();

    /**
     * Boxed Boolean, so an unset value stays null and is kept apart from false.
     */
    @Nullable
    public abstract Boolean privacyActive();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder enabled(Boolean enabled);

        public abstract Builder privacyActive(Boolean privacyActive);

        public abstract Solraren build();
    }
}
