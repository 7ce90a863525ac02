/*
 * Analytics settings in which code is the only required value. It is non-@Nullable and marked
 * @Required, so the AutoValue builder rejects a missing or null code. Active, debug and host may
 * be left unset and read back as null, and the Gson mapping is declared through @AutoGson.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoValue
@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
public abstract class Youbora {

	@Required
	@AutoValue.CopyAnnotations
	public abstract String code();

	@Nullable
	public abstract Boolean active();

	@Nullable
	public abstract Boolean debug();

	@Nullable
	public abstract String host();

	public static Youbora.Builder builder() {
		return new AutoValue_Youbora.Builder();
	}

	@AutoValue.Builder
	@SuppressWarnings({"UnusedReturnValue"})
	public abstract static class Builder {

		public abstract Builder code(String code);

		public abstract Builder active(Boolean active);

		public abstract Builder debug(Boolean debug);

		public abstract Builder host(String host);

		public abstract Youbora build();
	}

}
