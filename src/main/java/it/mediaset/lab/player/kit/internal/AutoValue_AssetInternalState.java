/*
 * Backs AssetInternalState with an int code and an optional Throwable, which equals and hashCode
 * compare together.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_AssetInternalState extends AssetInternalState {
	public final int state;
	public final Throwable error;

	public AutoValue_AssetInternalState(int state, Throwable error) {
		this.state = state;
		this.error = error;
	}

	@Override
	public final Throwable getError() {
		return this.error;
	}

	@Override
	public final int getState() {
		return this.state;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof AssetInternalState) {
				AssetInternalState that = (AssetInternalState)o;
				if (this.state == that.getState()) {
					Throwable ownError = this.error;
					Throwable otherError = that.getError();
					// Throwable keeps Object identity equality. Two states with the same code but
					// separately created errors are therefore not equal, while createEmpty()
					// results always match each other.
					if (ownError != null ? ownError.equals(otherError) : otherError == null) {
						return true;
					}
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// The int code is mixed in directly, without boxing.
		h$ ^= this.state;
		h$ *= 1000003;
		Throwable ownError = this.error;
		h$ ^= ownError == null ? 0 : ownError.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		return "AssetInternalState{state=" + this.state + ", error=" + this.error + "}";
	}
}
