/*
 * Pairs an asset state code with an optional error; createEmpty gives code 0 and no error, while
 * create stores whatever code and Throwable it receives.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class AssetInternalState {

	@AssetInternalState.AssetState
	public abstract int getState();

	public abstract Throwable getError();

	/**
	 * Source-only marker, so the int code is not checked at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AssetState {}

	public static AssetInternalState createEmpty() {
		return new AutoValue_AssetInternalState(0, null);
	}

	public static AssetInternalState create(@AssetInternalState.AssetState int assetState, Throwable e) {
		return new AutoValue_AssetInternalState(assetState, e);
	}
}
