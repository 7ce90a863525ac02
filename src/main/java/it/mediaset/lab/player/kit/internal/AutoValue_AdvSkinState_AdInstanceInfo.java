/*
 * Backs AdInstanceInfo with five nullable values and gives it value equality: equals and hashCode
 * walk id, index, count, duration and hasOwnUI in the same order, treating two nulls as equal.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_AdvSkinState_AdInstanceInfo extends AdvSkinState.AdInstanceInfo {
	/**
	 * Any of the five fields may be null; createDefault leaves all of them null except hasOwnUI.
	 */
	public final String id;
	public final Integer index;
	public final Integer count;
	public final Integer duration;
	public final Boolean hasOwnUI;

	public AutoValue_AdvSkinState_AdInstanceInfo(String id, Integer index, Integer count, Integer duration, Boolean hasOwnUI) {
		this.id = id;
		this.index = index;
		this.count = count;
		this.duration = duration;
		this.hasOwnUI = hasOwnUI;
	}

	@Override
	public final Integer getCount() {
		return this.count;
	}

	@Override
	public final Integer getDuration() {
		return this.duration;
	}

	@Override
	public final Boolean hasOwnUi() {
		return this.hasOwnUI;
	}

	@Override
	public final String getId() {
		return this.id;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof AdvSkinState.AdInstanceInfo) {
				AdvSkinState.AdInstanceInfo that = (AdvSkinState.AdInstanceInfo)o;
				String ownId = this.id;
				// Every field is compared null-safely, and all five must match.
				if (ownId != null ? ownId.equals(that.getId()) : that.getId() == null) {
					// One local pair is reused for the three Integer fields, comparing index,
					// count and duration in turn; the first mismatch falls through to false.
					Integer ownValue = this.index;
					Integer otherValue = that.getIndex();
					if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
						ownValue = this.count;
						otherValue = that.getCount();
						if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
							ownValue = this.duration;
							otherValue = that.getDuration();
							if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
								// The accessor is spelled hasOwnUi while the field is hasOwnUI;
								// both refer to the same value.
								if (this.hasOwnUI != null ? this.hasOwnUI.equals(that.hasOwnUi()) : that.hasOwnUi() == null) {
									return true;
								}
							}
						}
					}
				}
			}

			return false;
		}
	}

	@Override
	public final Integer getIndex() {
		return this.index;
	}

	@Override
	public final int hashCode() {
		// Each field is mixed in after a multiply by 1000003, with 0 for null, so two instances
		// from createDefault() get the same hash, as equals requires.
		int h$ = 1;
		h$ *= 1000003;
		String ownId = this.id;
		h$ ^= ownId == null ? 0 : ownId.hashCode();
		h$ *= 1000003;
		Integer ownValue = this.index;
		h$ ^= ownValue == null ? 0 : ownValue.hashCode();
		h$ *= 1000003;
		ownValue = this.count;
		h$ ^= ownValue == null ? 0 : ownValue.hashCode();
		h$ *= 1000003;
		ownValue = this.duration;
		h$ ^= ownValue == null ? 0 : ownValue.hashCode();
		h$ *= 1000003;
		Boolean ownHasOwnUI = this.hasOwnUI;
		h$ ^= ownHasOwnUI == null ? 0 : ownHasOwnUI.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		// Uses the field name hasOwnUI in the text, unlike the hasOwnUi accessor.
		return "AdInstanceInfo{id=" + this.id + ", index=" + this.index + ", count=" + this.count + ", duration=" + this.duration + ", hasOwnUI=" + this.hasOwnUI + "}";
	}
}
