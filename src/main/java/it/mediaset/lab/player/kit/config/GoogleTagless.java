/*
 * Narrows the tagless ad config to its own type: the Builder inherits every setter and only
 * overrides build() to return this class.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class GoogleTagless extends AdTagless {

	private GoogleTagless(@NonNull AdTagless.Builder<?> builder) {
		super(builder);
	}

	public static class Builder extends AdTagless.Builder<Builder> {

		@Override
		public GoogleTagless build() {
			return new GoogleTagless(this);
		}
	}
}
