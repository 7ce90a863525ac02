/*
 * Immutable tracker record of an id and an active flag, made through the AutoValue builder.
 * builder() also sets hasUserData to FALSE on the generated builder before returning it.
 * toBuilder() starts a copy from an existing state.
 */
package it.mediaset.lab.analytics.kit.internal;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class TrackerInfoState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    public abstract String getTrackerId();

    public abstract boolean isActive();

    public static Builder builder() {
        final AutoValue_TrackerInfoState.Builder builder = new AutoValue_TrackerInfoState.Builder();
        builder.hasUserData = Boolean.FALSE;
        return builder;
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setActive();

        public abstract Builder setTrackerId(String trackerId);

        public abstract TrackerInfoState build();
    }
}
