/*
 * Backs CastStateEvent with a location code returned by state() and an optional device returned by
 * device(), giving it value equality over both.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_CastStateEvent extends CastStateEvent {
	public final Integer castLocation;
	public final CastDeviceName castDeviceName;

	public AutoValue_CastStateEvent(Integer castLocation, CastDeviceName castDeviceName) {
		this.castLocation = castLocation;
		this.castDeviceName = castDeviceName;
	}

	@Override
	public final CastDeviceName device() {
		return this.castDeviceName;
	}

	@Override
	public final Integer state() {
		return this.castLocation;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof CastStateEvent) {
				CastStateEvent that = (CastStateEvent)o;
				// castLocation is dereferenced without a null check here and in hashCode, so it
				// must be non-null; the device is compared null-safely.
				if (this.castLocation.equals(that.state())) {
					CastDeviceName ownDevice = this.castDeviceName;
					CastDeviceName otherDevice = that.device();
					if (ownDevice != null ? ownDevice.equals(otherDevice) : otherDevice == null) {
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
		h$ ^= this.castLocation.hashCode();
		h$ *= 1000003;
		CastDeviceName ownDevice = this.castDeviceName;
		h$ ^= ownDevice == null ? 0 : ownDevice.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		// The text uses the field names castLocation and castDeviceName, not the accessor names.
		return "CastStateEvent{castLocation=" + this.castLocation + ", castDeviceName=" + this.castDeviceName + "}";
	}
}
