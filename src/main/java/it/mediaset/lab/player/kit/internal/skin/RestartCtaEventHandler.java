/*
 * One class whose single held value decides its use. Holding a restart skin, it consumes CTA
 * events to show or hide the CTA controls and the back-to-live view. Holding a channel list, it
 * maps a channel to its list index. Holding a CtaEvent, it passes only events equal to that value.
 */
package it.mediaset.lab.player.kit.internal.skin;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.player.kit.ChannelInfo;

import java.util.List;

// The held value is a restart skin (consumer), a channel list (index mapper) or a CTA event (filter), depending on use.
public final class RestartCtaEventHandler implements Consumer, Predicate, Function {
	public final Object value;

	/**
	 * The no-argument form holds CLICK, so it is only suited to use as the predicate, which then
	 * passes CLICK events.
	 */
	public RestartCtaEventHandler() {
		this.value = CtaEvent.CLICK;
	}

	@Override
	public void accept(Object object) {
		RTILabRestartSkinView skin = (RTILabRestartSkinView) this.value;
		CtaEvent ctaEvent = (CtaEvent) object;
		CtaEvent showEvent = CtaEvent.SHOW;
		RTILabPlayerSkinView.HideEvent hideEvent = RTILabPlayerSkinView.HideEvent.CTA;
		boolean showBackToLive = true;
		// On SHOW, back-to-live stays visible only when the skin is fullscreen and cannot
		// auto-hide. For example, fullscreen with auto-hide allowed hides it.
		if (ctaEvent == showEvent) {
			skin.showControls();
			skin.setViewsVisibleFor(hideEvent, true, false);
			boolean fullscreen = skin.fullscreen;
			if (!fullscreen || skin.canAutoHide()) {
				showBackToLive = false;
			}
			skin.setViewVisibleByTag("backToLive", showBackToLive);
			return;
		}
		// Any non-SHOW event hides the CTA views and reapplies the same back-to-live rule, then
		// schedules hiding if the skin is idle.
		boolean backToLiveVisible = false;
		skin.setViewsVisibleFor(hideEvent, false, false);
		boolean fullscreenBeforeHide = skin.fullscreen;
		if (fullscreenBeforeHide && !skin.canAutoHide()) {
			backToLiveVisible = true;
		}
		skin.setViewVisibleByTag("backToLive", backToLiveVisible);
		skin.scheduleHideIfIdle();
		boolean fullscreen = skin.fullscreen;
		// setFullscreen is called only when the current fullscreen flag differs from
		// wasFullscreen.
		if (fullscreen != skin.wasFullscreen) {
			skin.setFullscreen(fullscreen);
		}
		// The stored CTA subscription is disposed and cleared only on the non-SHOW path.
		Disposable disposable = skin.ctaSubscription;
		if (disposable != null) {
			disposable.dispose();
			skin.ctaSubscription = null;
		}
	}

	@Override
	public Object apply(Object object) {
		// indexOf matches with equals and returns -1 when the channel is absent from the list.
		return ((List) this.value).indexOf((ChannelInfo) object);
	}

	@Override
	public boolean test(Object object) {
		return ((CtaEvent) this.value).equals((CtaEvent) object);
	}

	public RestartCtaEventHandler(Object value) {
		this.value = value;
	}
}
