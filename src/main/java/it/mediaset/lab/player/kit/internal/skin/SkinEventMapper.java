/*
 * A set of small stream operators, one per mode, grouped in one class. Predicate modes keep
 * specific CTA, end-with-next, current-channel or false-boolean values. Function modes replace
 * each input with a fresh signal object. Consumer modes receive a Throwable and discard it. The
 * mode must match the interface the instance is used through: any other mode falls into that
 * method's default branch.
 */
package it.mediaset.lab.player.kit.internal.skin;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.player.kit.ChannelInfo;
import it.mediaset.lab.sdk.internal.Util;

// Each mode is a separate stream operator: event filters, mappers to a plain signal, and error consumers that ignore the error.
public final class SkinEventMapper implements Predicate, Function, Consumer {
	public final int mode;

	public SkinEventMapper(int mode) {
		this.mode = mode;
	}

	@Override
	public void accept(Object object) {
		// Every branch casts to Throwable and returns, so the error is dropped in all modes.
		switch (this.mode) {
			case 2: {
				Throwable error = (Throwable) object;
				int initialPosition = RTILabAdSkinView.initialPosition;
				return;
			}
			case 4: {
				Throwable error = (Throwable) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return;
			}
			case 12: {
				Throwable error = (Throwable) object;
				Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
				return;
			}
			default: {
				Throwable error = (Throwable) object;
				return;
			}
		}
	}

	@Override
	public Object apply(Object object) {
		// Each branch returns a new Object, so the input value is discarded. Two emissions never
		// compare equal, since Object uses identity equality.
		switch (this.mode) {
			case 1: {
				return new Object();
			}
			case 6: {
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return new Object();
			}
			case 8: {
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return new Object();
			}
			default: {
				// Unlisted modes cast the input to EndWithNextEvent, so other input types throw
				// ClassCastException here.
				EndWithNextEvent endWithNextEvent = (EndWithNextEvent) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return new Object();
			}
		}
	}

	@Override
	public boolean test(Object object) {
		switch (this.mode) {
			// Mode 0 passes only SHOW and REMOVE, so CLICK and any other CtaEvent are dropped.
			case 0: {
				CtaEvent ctaEvent = (CtaEvent) object;
				if (ctaEvent == CtaEvent.SHOW || ctaEvent == CtaEvent.REMOVE) {
					return true;
				}
				return false;
			}
			case 3: {
				// Mode 3 passes only SHOW and REMOVE end-with-next events.
				EndWithNextEvent endWithNextEvent = (EndWithNextEvent) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				if (endWithNextEvent == EndWithNextEvent.SHOW || endWithNextEvent == EndWithNextEvent.REMOVE) {
					return true;
				}
				return false;
			}
			case 5: {
				EndWithNextEvent endWithNextEvent = (EndWithNextEvent) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				// Modes 5, 7 and 9 each pass exactly one event: COMPLETED, CLOSE_CLICK and
				// PLAY_CLICK respectively.
				return endWithNextEvent == EndWithNextEvent.COMPLETED;
			}
			case 7: {
				EndWithNextEvent endWithNextEvent = (EndWithNextEvent) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return endWithNextEvent == EndWithNextEvent.CLOSE_CLICK;
			}
			case 9: {
				EndWithNextEvent endWithNextEvent = (EndWithNextEvent) object;
				int defaultMode = RTILabBaseVodSkinView.DEFAULT_MODE;
				return endWithNextEvent == EndWithNextEvent.PLAY_CLICK;
			}
			case 11: {
				ChannelInfo channelInfo = (ChannelInfo) object;
				int defaultIndex = RTILabLiveSkinView.DEFAULT_INDEX;
				// Mode 11 keeps only channels whose isCurrent value Util.isTrue accepts.
				return Util.isTrue(channelInfo.isCurrent());
			}
			default: {
				// Unlisted modes keep only false values. A null Boolean throws
				// NullPointerException when unboxed.
				Boolean value = (Boolean) object;
				Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
				return !value.booleanValue();
			}
		}
	}
}
