/*
 * Immutable width and height pair; create() passes both values straight to the implementation
 * without checks.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdSize {

	public static AdSize create(Integer w, Integer h) {
		return new AutoValue_AdSize(w, h);
	}

	public abstract Integer width();

	public abstract Integer height();

}
