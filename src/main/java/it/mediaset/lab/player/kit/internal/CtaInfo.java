package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * CTA info.
 */
@AutoGson
@AutoValue
public abstract class CtaInfo {

    /**
     * @return builder
     */
    public static Builder builder() {
        // Defaults are set here: disabled, and visible through show(). Title and description have
        // no default and must be set before build().
        return new AutoValue_CtaInfo.Builder()
                .setEnabled(false)
                .show();
    }

    /**
     * Unlike builder(), a caller using a new generated Builder directly gets no defaults for this
     * or isVisible().
     */
    public abstract boolean isEnabled();

    public abstract String title();

    public abstract String description();

    public abstract boolean isVisible();

    /**
     * @return builder builds from current object
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Sets CTA enable state
         *
         * @return builder {@link Builder}
         */
        public abstract Builder setEnabled(Boolean enabled);

        /**
         * Sets CTA title
         *
         * @return builder {@link Builder}
         */
        public abstract Builder setTitle(String title);

        /**
         * Sets CTA description
         *
         * @return builder {@link Builder}
         */
        public abstract Builder setDescription(String description);

        /**
         * Sets CTA visibility state
         *
         * @return builder {@link Builder}
         */
        public abstract Builder show();

        /**
         * Creates a {@link CtaInfo} instance.
         *
         * @return {@code CtaInfo} instance.
         */
        public abstract CtaInfo build();
    }
}
