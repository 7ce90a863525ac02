package it.mediaset.lab.sdk.analytics;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class AnalyticsRadioEvent extends AnalyticsEvent {

    @AutoValue.Builder
    public static abstract class Builder extends AnalyticsEvent.Builder<Builder> {
    }

    @Override
    public AnalyticsContentData getContent() {
        return null;
    }
}
