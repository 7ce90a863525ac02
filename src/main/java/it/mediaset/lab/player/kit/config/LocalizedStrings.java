/*
 * Value class for user-facing text templates, created through an AutoValue builder with a single
 * optional template; because that property is @Nullable, build() succeeds even when the setter was
 * never called, and the getter then returns null.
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
public abstract class LocalizedStrings {

	@Nullable
	public abstract String currentlyPlayingOnDevice();

	public static LocalizedStrings.Builder builder() {
		return new AutoValue_LocalizedStrings.Builder();
	}

	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue"})
	public abstract static class Builder {

		public abstract Builder currentlyPlayingOnDevice(String template);

		public abstract LocalizedStrings build();

	}
}
