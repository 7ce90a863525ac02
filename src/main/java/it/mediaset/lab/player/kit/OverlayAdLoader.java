package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;

import okhttp3.OkHttpClient;

/**
 * Serves two roles: as a Function it builds the overlay ad request, as a Consumer it reports the
 * loading state on subscribe.
 */
public final class OverlayAdLoader implements Function, Consumer {
    public final AdTaglessManager manager;
    public final OverlayAdType overlayType;
    public final Integer slot;

    public OverlayAdLoader(AdTaglessManager adTaglessManager, OverlayAdType overlayAdType, Integer slot) {
        this.manager = adTaglessManager;
        this.overlayType = overlayAdType;
        this.slot = slot;
    }

    // Marks the overlay as loading as soon as the ad request is subscribed.
    @Override
    public void accept(Object obj) {
        OverlayAdLoader overlayAdLoader = this;
        // Runs at subscription time, before the ad request emits anything.
        this.manager.updateState(OverlayAdState.createLoading(overlayAdLoader.overlayType, overlayAdLoader.slot));
    }

    @Override
    public Object apply(Object obj) {
        PlayRequest request = (PlayRequest) obj;
        AdTaglessManager manager = this.manager;
        AdRequestHandler handler = manager.adRequestHandler;
        OkHttpClient client = manager.httpClient;
        String serverUrl = manager.config.serverUrl();
        OverlayAdType type = this.overlayType;
        Single single = handler.requestOverlayAd(type, client, serverUrl, request);
        Integer slot = this.slot;
        // A fresh loader instance is used as the subscribe hook so the loading state carries the
        // same type and slot.
        OverlayAdLoader loadingNotifier = new OverlayAdLoader(manager, type, slot);
        SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(single, loadingNotifier);
        AdTaglessCallback callback = new AdTaglessCallback(manager, 1);
        // Results are switched to the main thread before mapping, so the state mapping runs on the
        // UI thread.
        Single observed = new SingleFlatMap<>(subscribed, callback).observeOn(AndroidSchedulers.mainThread());
        MultiPurposeFunction resultMapper = new MultiPurposeFunction(manager, slot);
        SingleMap mapped = new SingleMap<>(observed, resultMapper);
        MultiPurposeFunction errorHandler = new MultiPurposeFunction(type, 4);
        // Any failure is logged through the error handler and then replaced by a "none" state, so
        // the returned Single never errors.
        return new SingleDoOnError<>(mapped, errorHandler).onErrorReturnItem(OverlayAdState.createNone(type, null, null, false));
    }
}
