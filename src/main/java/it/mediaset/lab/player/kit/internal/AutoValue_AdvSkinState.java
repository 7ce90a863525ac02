/*
 * Backs AdvSkinState with the state code and two optional detail objects. Its value equality
 * compares the code first and then each detail object null-safely.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_AdvSkinState extends AdvSkinState {
	public final int state;
	public final PreAdInfo preAdInfo;
	public final AdInstanceInfo adInstanceInfo;

	public AutoValue_AdvSkinState(int state, AdvSkinState.PreAdInfo preAdInfo, AdvSkinState.AdInstanceInfo adInstanceInfo) {
		this.state = state;
		this.preAdInfo = preAdInfo;
		this.adInstanceInfo = adInstanceInfo;
	}

	@Override
	public final AdInstanceInfo getAdInstanceInfo() {
		return this.adInstanceInfo;
	}

	@Override
	public final PreAdInfo getPreAdInfo() {
		return this.preAdInfo;
	}

	/**
	 * Two states match only when the codes and both detail objects match. ofState(1) therefore
	 * differs from ofPreAd with a non-null info even though both carry code 1, because only one of
	 * them has a null preAdInfo.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof AdvSkinState) {
				AdvSkinState that = (AdvSkinState)o;
				if (this.state == that.getState()) {
					PreAdInfo ownPreAdInfo = this.preAdInfo;
					if (ownPreAdInfo != null ? ownPreAdInfo.equals(that.getPreAdInfo()) : that.getPreAdInfo() == null) {
						AdInstanceInfo ownAdInstanceInfo = this.adInstanceInfo;
						AdInstanceInfo otherAdInstanceInfo = that.getAdInstanceInfo();
						if (ownAdInstanceInfo != null ? ownAdInstanceInfo.equals(otherAdInstanceInfo) : otherAdInstanceInfo == null) {
							return true;
						}
					}
				}
			}

			return false;
		}
	}

	@State
	@Override
	public final int getState() {
		return this.state;
	}

	@Override
	public final int hashCode() {
		// Starts at 1, multiplies by 1000003 before mixing in each field and uses 0 for a null
		// detail, so equal objects hash equally and field order matters.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.state;
		h$ *= 1000003;
		PreAdInfo ownPreAdInfo = this.preAdInfo;
		h$ ^= ownPreAdInfo == null ? 0 : ownPreAdInfo.hashCode();
		h$ *= 1000003;
		AdInstanceInfo ownAdInstanceInfo = this.adInstanceInfo;
		h$ ^= ownAdInstanceInfo == null ? 0 : ownAdInstanceInfo.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		return "AdvSkinState{state=" + this.state + ", preAdInfo=" + this.preAdInfo + ", adInstanceInfo=" + this.adInstanceInfo + "}";
	}
}
