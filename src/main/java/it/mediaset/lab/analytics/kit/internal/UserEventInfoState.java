/*
 * Immutable holder of a UserEventInfo with enabled and consent-granted flags. builder() presets
 * both flags to true, so a caller has to set only the info, which the generated builder requires
 * since it has no @Nullable mark. toBuilder() copies a state for changes.
 */
package it.mediaset.lab.analytics.kit.internal;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UserEventInfoState {

    public abstract Builder toBuilder();
    public abstract UserEventInfo getUserEventInfo();
    public abstract boolean isEnabled();
    public abstract boolean isConsentGranted();

    public static Builder builder() {
        final UserEventInfoState.Builder builder = new AutoValue_UserEventInfoState.Builder();
        builder.setEnabled(true); // default is enabled
        builder.setConsentGranted(true);
        return builder;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setEnabled(boolean needsUpdate);
        public abstract UserEventInfoState.Builder setConsentGranted(boolean needsUpdate);
        public abstract Builder setUserEventInfo(UserEventInfo userEventInfo);

        public abstract UserEventInfoState build();
    }

}
