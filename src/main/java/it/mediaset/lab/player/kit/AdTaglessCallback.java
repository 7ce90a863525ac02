/*
 * Serves as either a consumer or a function for the tagless ad manager, with mode picking the
 * branch. As a consumer it pushes states, fires tracking URLs or resets the current state. As a
 * function it loads overlay ads or runs deferred tasks, and in mode 4 it first checks that every
 * input is ready, then resets the state and loads a pause ad.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;
import android.util.Pair;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.player.kit.config.AdTagless;
import it.mediaset.lab.player.kit.internal.OverlayAdInfo;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Functions;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class AdTaglessCallback implements Consumer, Function {

	public final int mode;
	public final AdTaglessManager manager;

	@Override
	public final void accept(Object object) {
		switch (mode) {
		case 0:
			this.manager.updateState((OverlayAdState) object);
			return;
		case 2: {
			// HttpUrl.parse returns null for a malformed URL, so such a string is skipped and no
			// request is sent.
			HttpUrl url = HttpUrl.parse((String) object);
			if (url != null) {
				Request request = new Request.Builder().url(url).build();
				// The subscription joins the manager's disposables, so it is cancelled along with
				// them. The request runs on the io scheduler, and errors go to the error consumer
				// instead of being thrown.
				AdTaglessManager adTagless = this.manager;
				// Fire the tracking request, ignoring its result
				adTagless.disposables.add(Completable.fromSingle(SdkUtils.executeRequest(adTagless.httpClient, request).subscribeOn(Schedulers.io()))
					.subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
			}
			return;
		}
		default:
			AdTaglessManager adTagless = this.manager;
			// Takes the first value of the state subject and, only if it passes the filter, maps
			// it to a reset Completable with the flag true.
			adTagless.disposables.add(adTagless.stateSubject.firstOrError().filter(new MultiCaseFunction(12)).flatMapCompletable(new StateMappingFunction(adTagless, true, 0))
				.subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
			return;
		}
	}

	@Override
	public final Object apply(Object object) {
		final AdTaglessManager mgr = this.manager;
		switch (mode) {
		case 1: {
			OverlayAdInfo adInfo = (OverlayAdInfo) object;
			return Single
					.create(new OnSuccessAction(2, mgr, adInfo.src()))
					.doOnSuccess(new OnSuccessAction(1, mgr, adInfo))
					.map(new MultiPurposeFunction(adInfo, 5));
		}
		case 3:
			return Completable.fromRunnable(new DeferredTask(2, mgr, (Pair) object));
		case 4: {
			AdTagless config = mgr.config;
			Single<Boolean> hasServerUrl = Single.just(config != null && !TextUtils.isEmpty(config.serverUrl()));
			// Each stream contributes its first item. If any of them ends empty, firstOrError
			// fails and onErrorComplete ends the chain quietly. A null config or an empty server
			// URL makes the flag false.
			return Single.zip(hasServerUrl, mgr.tagEvents.firstOrError(), mgr.sourceEvents.firstOrError(),
							mgr.contentEvents.firstOrError(), mgr.lifecycleEvents.firstOrError(), new MultiCaseFunction(11))
					.filter(new MultiCaseFunction(19))
					.flatMapCompletable(new AdTaglessCallback(mgr, 6))
					.onErrorComplete();
		}
		default: {
			Completable resetState = mgr.stateSubject.firstOrError()
					.filter(new MultiCaseFunction(12))
					.flatMapCompletable(new StateMappingFunction(mgr, false, 0));
			Single pauseAd = mgr.adEvents.firstOrError()
					.flatMap(new OverlayAdLoader(mgr, OverlayAdType.AD_PAUSE, null))
					.doOnSuccess(new AdTaglessCallback(mgr, 0));
			// The reset completes before the pause ad is requested, and the loaded state is pushed
			// to the manager through a mode 0 callback.
			return resetState.andThen(Completable.fromSingle(pauseAd));
		}
		}
	}

	public AdTaglessCallback(AdTaglessManager adTaglessManager, int mode) {
		this.mode = mode;
		this.manager = adTaglessManager;
	}
}
