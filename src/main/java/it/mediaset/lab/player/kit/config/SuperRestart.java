package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Super restart options. Every field is nullable, and an absent flag is null rather than false.
 */
@AutoValue
@StrictClass
@AutoGson
@AutoValue.CopyAnnotations
public abstract class SuperRestart {

	/**
	 * Determines if the super restart feature is enabled.
	 */
	@Nullable
	public abstract Boolean enabled();

	/**
	 * Defines the grace period for the super restart feature.
	 */
	@Nullable
	public abstract Integer gracePeriod();

	/**
	 * Determines if the super restart message is enabled.
	 */
	@Nullable
	public abstract Boolean messageEnabled();

	/**
	 * Defines the call-to-action text for the super restart feature.
	 */
	@Nullable
	public abstract String ctaText();

	/**
	 * Defines the call-to-action link for the super restart feature.
	 */
	@Nullable
	public abstract String ctaLink();

	public static SuperRestart.Builder builder() {
		return new AutoValue_SuperRestart.Builder();
	}

	/**
	 * Any subset of values may be set. An empty builder yields an instance whose properties are
	 * all null.
	 */
	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue", "unused"})
	public abstract static class Builder {

		public abstract Builder enabled(Boolean enabled);

		// Boxed Integer, so "not configured" (null) can be told apart from a period of zero.
		public abstract Builder gracePeriod(Integer gracePeriod);

		public abstract Builder messageEnabled(Boolean messageEnabled);

		public abstract Builder ctaText(String ctaText);

		public abstract Builder ctaLink(String ctaLink);

		public abstract SuperRestart build();
	}
}
