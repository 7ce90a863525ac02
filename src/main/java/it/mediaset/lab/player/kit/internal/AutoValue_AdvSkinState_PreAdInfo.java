/*
 * Backs PreAdInfo with two nullable Long values and value equality, comparing advCountdown and
 * then timeLeftToAdv null-safely.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_AdvSkinState_PreAdInfo extends AdvSkinState.PreAdInfo {
	public final Long advCountdown;
	public final Long timeLeftToAdv;

	public AutoValue_AdvSkinState_PreAdInfo(Long advCountdown, Long timeLeftToAdv) {
		this.advCountdown = advCountdown;
		this.timeLeftToAdv = timeLeftToAdv;
	}

	@Override
	public final Long getAdvCountdown() {
		return this.advCountdown;
	}

	@Override
	public final Long getTimeLeftToAdv() {
		return this.timeLeftToAdv;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof AdvSkinState.PreAdInfo) {
				AdvSkinState.PreAdInfo that = (AdvSkinState.PreAdInfo)o;
				// Both checks must pass, and a null field equals only a null field. So
				// create(null, 5L) matches another create(null, 5L) but not create(0L, 5L).
				if ((this.advCountdown == null ? that.getAdvCountdown() == null : this.advCountdown.equals(that.getAdvCountdown())) && (this.timeLeftToAdv == null ? that.getTimeLeftToAdv() == null : this.timeLeftToAdv.equals(that.getTimeLeftToAdv()))) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Mixes in each value's hash after a multiply by 1000003, using 0 for null, so equal pairs
		// give equal hashes.
		int h$ = 1;
		h$ *= 1000003;
		Long ownAdvCountdown = this.advCountdown;
		h$ ^= ownAdvCountdown == null ? 0 : ownAdvCountdown.hashCode();
		h$ *= 1000003;
		Long ownTimeLeftToAdv = this.timeLeftToAdv;
		h$ ^= ownTimeLeftToAdv == null ? 0 : ownTimeLeftToAdv.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		return "PreAdInfo{advCountdown=" + this.advCountdown + ", timeLeftToAdv=" + this.timeLeftToAdv + "}";
	}
}
