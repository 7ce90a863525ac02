/*
 * Backs CastDeviceName with two nullable strings: friendlyName() returns the deviceName field and
 * deviceId() returns the castDeviceNameTemplate field. equals and hashCode compare these two
 * fields in that order, null-safely, against the other object's accessors.
 */
package it.mediaset.lab.player.kit.internal;

import app.color.ValueHelpers;

final class AutoValue_CastDeviceName extends CastDeviceName {
	public final String deviceName;
	public final String castDeviceNameTemplate;

	public AutoValue_CastDeviceName(String deviceName, String castDeviceNameTemplate) {
		this.deviceName = deviceName;
		this.castDeviceNameTemplate = castDeviceNameTemplate;
	}

	@Override
	public final String deviceId() {
		return this.castDeviceNameTemplate;
	}

	@Override
	public final String friendlyName() {
		return this.deviceName;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (o instanceof CastDeviceName) {
				CastDeviceName that = (CastDeviceName)o;
				// One local pair is reused for both strings, and a null field matches only a null
				// accessor result.
				String ownValue = this.deviceName;
				String otherValue = that.friendlyName();
				if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
					ownValue = this.castDeviceNameTemplate;
					otherValue = that.deviceId();
					if (ownValue != null ? ownValue.equals(otherValue) : otherValue == null) {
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
		String ownValue = this.deviceName;
		h$ ^= ownValue == null ? 0 : ownValue.hashCode();
		h$ *= 1000003;
		ownValue = this.castDeviceNameTemplate;
		h$ ^= ownValue == null ? 0 : ownValue.hashCode();
		return h$;
	}

	@Override
	public final String toString() {
		// Builds the text up to the template label, then hands the template value and the closing
		// brace to ValueHelpers.appendToString.
		return ValueHelpers.appendToString(new StringBuilder("CastDeviceName{deviceName=").append(this.deviceName).append(", castDeviceNameTemplate="), this.castDeviceNameTemplate, "}");
	}
}
