/*
 * Describes the ad skin state as a state code plus at most one detail object. ofState sets neither
 * detail, ofPreAd fixes the code to 1 with pre-ad timing, and ofAdInstance fixes it to 2 with
 * details of the running ad. The nested PreAdInfo and AdInstanceInfo are value classes built by
 * their own factories.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class AdvSkinState {

	@State
	public abstract int getState();
	public abstract AdvSkinState.PreAdInfo getPreAdInfo();
	public abstract AdvSkinState.AdInstanceInfo getAdInstanceInfo();

	public static AdvSkinState ofState(@State int state) {
		return new AutoValue_AdvSkinState(state, null, null);
	}

	public static AdvSkinState ofAdInstance(AdvSkinState.AdInstanceInfo adInstanceInfo) {
		return new AutoValue_AdvSkinState(2, null, adInstanceInfo);
	}

	public static AdvSkinState ofPreAd(AdvSkinState.PreAdInfo preAdInfo) {
		return new AutoValue_AdvSkinState(1, preAdInfo, null);
	}

	/**
	 * SOURCE retention means the marker is dropped after compilation and never checks values at
	 * runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {}

	@AutoValue
	public abstract static class AdInstanceInfo {

		public static AdvSkinState.AdInstanceInfo create(String id, Integer index, Integer count, Integer duration, Boolean hasOwnUI) {
			return new AutoValue_AdvSkinState_AdInstanceInfo(id, index, count, duration, hasOwnUI);
		}

		/**
		 * Leaves every field null except hasOwnUi, which is set to TRUE.
		 */
		public static AdvSkinState.AdInstanceInfo createDefault() {
			return new AutoValue_AdvSkinState_AdInstanceInfo(null, null, null, null, Boolean.TRUE);
		}

		public abstract String getId();
		public abstract Integer getIndex();
		public abstract Integer getCount();
		public abstract Integer getDuration();
		public abstract Boolean hasOwnUi();
	}

	@AutoValue
	public abstract static class PreAdInfo {

		public static AdvSkinState.PreAdInfo create(Long advCountdown, Long timeLeftToAdv) {
			return new AutoValue_AdvSkinState_PreAdInfo(advCountdown, timeLeftToAdv);
		}

		public abstract Long getAdvCountdown();
		public abstract Long getTimeLeftToAdv();
	}
}
