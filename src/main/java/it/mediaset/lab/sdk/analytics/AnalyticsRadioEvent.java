package it.mediaset.lab.sdk.analytics;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class AnalyticsRadioEvent extends AnalyticsEvent {

    @AutoValue.Builder
    public static abstract class Builder extends AnalyticsEvent.Builder<Builder> {
    }

    /** The title of the radio content, reported as the title of a track view. */
    public abstract String getTitle();

    @Override
    public AnalyticsContentData getContent() {
        return null;
    }
}
