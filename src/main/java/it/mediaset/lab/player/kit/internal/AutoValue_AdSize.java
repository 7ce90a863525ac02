/*
 * Backs AdSize with two final Integers and gives it value semantics: equals and hashCode combine
 * width, then height.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_AdSize extends AdSize {
	public final Integer width;
	public final Integer height;

	public AutoValue_AdSize(Integer width, Integer height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final Integer height() {
		return this.height;
	}

	@Override
	public final Integer width() {
		return this.width;
	}

	/**
	 * Dereferences width and height without null checks, so both must be non-null. Any AdSize with
	 * equal values matches, e.g. create(320, 50) equals a separate create(320, 50).
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof AdSize) {
				AdSize that = (AdSize)o;
				return this.width.equals(that.width()) && this.height.equals(that.height());
			} else {
				return false;
			}
		}
	}

	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.width.hashCode();
		h$ *= 1000003;
		h$ ^= this.height.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		return "AdSize{width=" + this.width + ", height=" + this.height + "}";
	}
}
