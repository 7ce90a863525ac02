/*
 * Holds an ad-provider configuration built through the nested fluent Builder. Setters store the ad
 * size and two optional timeouts, and build() passes the builder to the private constructor, which
 * hands it to the parent config first and then copies the three fields. Each build() call yields a
 * new instance whose fields do not follow later builder changes.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class GoogleIMA extends AdProviderConfig {

	@NonNull
	public String adSize() { return adSize; }
	@Nullable
	public Long loadVideoTimeout() {
		return loadVideoTimeout;
	}
	@Nullable
	public Long vastLoadTimeout() {
		return vastLoadTimeout;
	}

	@Required
	private final String adSize;
	/**
	 * Both timeouts stay null when the builder never sets them, because the builder setters accept
	 * null.
	 */
	private final Long loadVideoTimeout;
	private final Long vastLoadTimeout;

	private GoogleIMA(Builder builder) {
		super(builder);

		adSize = builder.adSize;
		loadVideoTimeout = builder.loadVideoTimeout;
		vastLoadTimeout = builder.vastLoadTimeout;
	}

	public static class Builder extends AdProviderConfig.Builder<Builder> {

		private String adSize;
		private Long loadVideoTimeout;
		private Long vastLoadTimeout;

		public Builder() {}

		public Builder adSize(@NonNull String adSize) {
			this.adSize = adSize;
			return this;
		}

		public Builder loadVideoTimeout(Long loadVideoTimeout) {
			this.loadVideoTimeout = loadVideoTimeout;
			return this;
		}

		public Builder vastLoadTimeout(Long vastLoadTimeout) {
			this.vastLoadTimeout = vastLoadTimeout;
			return this;
		}

		@Override
		public GoogleIMA build() {
			return new GoogleIMA(this);
		}
	}
}
