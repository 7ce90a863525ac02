/*
 * Immutable set of nine skin template strings, one per player context, created through the
 * AutoValue builder. None of the properties is @Nullable, so every setter must be called with a
 * non-null value before build() succeeds; AutoValue throws otherwise.
 */
package it.mediaset.lab.player.kit.config;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoValue
@StrictClass
@AutoGson
@AutoValue.CopyAnnotations
public abstract class SkinElements {

	@AutoValue.CopyAnnotations
	@Required
	public abstract String ad();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String binge();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String endWithNext();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String floating();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String floatingAd();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String live();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String livePreview();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String preAd();

	@AutoValue.CopyAnnotations
	@Required
	public abstract String vod();

	public static SkinElements.Builder builder() {
		return new AutoValue_SkinElements.Builder();
	}

	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue", "unused"})
	public abstract static class Builder {

		public abstract Builder ad(String template);

		public abstract Builder binge(String template);

		public abstract Builder endWithNext(String template);

		public abstract Builder floating(String template);

		public abstract Builder floatingAd(String template);

		public abstract Builder live(String template);

		public abstract Builder livePreview(String template);

		public abstract Builder preAd(String template);

		public abstract Builder vod(String template);

		// Throws IllegalStateException from the AutoValue builder when any of the nine templates
		// is still unset.
		public abstract SkinElements build();

	}

}
