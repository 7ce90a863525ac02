/*
 * Immutable record of playback progress for a content item: feed id, guid, position, duration, a
 * completed flag, and the toBeDelete and isSync flags. Instances come from builder() or
 * toBuilder(). Unlike the other setters, markToBeDeleted takes no argument.
 */
package it.mediaset.lab.sdk.internal;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LocalContinueWatchData {

    public static LocalContinueWatchData.Builder builder() {
        AutoValue_LocalContinueWatchData.Builder builder = new AutoValue_LocalContinueWatchData.Builder();
        // both flags start out as false
        builder.isSync = builder.toBeDelete = Boolean.FALSE;
        return builder;
    }

    public abstract LocalContinueWatchData.Builder toBuilder();

    public abstract String feedId();

    public abstract String guid();

    public abstract int position();

    public abstract int duration();

    public abstract boolean completed();

    public abstract boolean toBeDelete();

    public abstract boolean isSync();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract LocalContinueWatchData.Builder setFeedId(String feedId);

        public abstract LocalContinueWatchData.Builder setGuid(String guid);

        public abstract LocalContinueWatchData.Builder setPosition(int position);

        public abstract LocalContinueWatchData.Builder setDuration(int duration);

        public abstract LocalContinueWatchData.Builder setCompleted(boolean completed);

        public abstract LocalContinueWatchData.Builder markToBeDeleted();

        public abstract LocalContinueWatchData.Builder setSync(boolean value);

        public abstract LocalContinueWatchData build();
    }
}
