/*
 * Groups buffering values into a live set of four and a VOD set of three, all nullable Integers
 * built through the AutoValue builder. Any subset can be set, and unset values come back as null,
 * so consumers decide the fallback for each. Neither the class nor the builder checks units or
 * ranges, so negative or zero values pass through unchanged.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoValue
@StrictClass
@AutoGson
@AutoValue.CopyAnnotations
public abstract class StreamingSettings {

	@Nullable
	public abstract Integer liveBufferBehind();

	@Nullable
	public abstract Integer liveBufferingGoal();

	@Nullable
	public abstract Integer liveRebufferingGoal();

	@Nullable
	public abstract Integer liveSeekBackTime();

	@Nullable
	public abstract Integer vodBufferBehind();

	@Nullable
	public abstract Integer vodBufferingGoal();

	@Nullable
	public abstract Integer vodRebufferingGoal();

	/**
	 * Returns a fresh AutoValue builder on each call, so builders are not shared between callers.
	 */
	public static StreamingSettings.Builder builder() {
		return new AutoValue_StreamingSettings.Builder();
	}

	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue", "unused"})
	public abstract static class Builder {

		public abstract Builder liveBufferBehind(Integer liveBufferBehind);

		public abstract Builder liveBufferingGoal(Integer liveBufferingGoal);

		public abstract Builder liveRebufferingGoal(Integer liveRebufferingGoal);

		public abstract Builder liveSeekBackTime(Integer liveSeekBackTime);

		public abstract Builder vodBufferBehind(Integer vodBufferBehind);

		public abstract Builder vodBufferingGoal(Integer vodBufferingGoal);

		public abstract Builder vodRebufferingGoal(Integer vodRebufferingGoal);

		public abstract StreamingSettings build();
	}
}
