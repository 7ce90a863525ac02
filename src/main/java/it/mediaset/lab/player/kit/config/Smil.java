/*
 * Optional cache limits, both nullable Integers, so a builder that sets neither still builds and
 * both getters return null; callers must supply their own defaults for missing values.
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
public abstract class Smil {

	@Nullable
	public abstract Integer cacheMaxAge();

	@Nullable
	public abstract Integer cacheMaxItems();

	public static Smil.Builder builder() {
		return new AutoValue_Smil.Builder();
	}

	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue", "unused"})
	public abstract static class Builder {

		public abstract Builder cacheMaxAge(Integer cacheMaxAge);

		public abstract Builder cacheMaxItems(Integer cacheMaxItems);

		public abstract Smil build();
	}
}
