/*
 * Shared base for consent bridges. Subclasses supply the platform-specific steps (notice display,
 * configuration, cache clearing, timestamp and consent info) as abstract methods, and the final
 * methods here chain them into RxJava sources. applyConfig runs the subclass configuration step
 * before a deferred state read and a success consumer. requestConsent reads state, turns errors
 * into false and picks the follow-up work through a function that holds the activity.
 * storeConsentFlag subscribes at once and keeps the subscription in disposables, which
 * ConsentBridgeImpl.destroy clears.
 */
package it.mediaset.lab.consent.kit;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinRxDispatcher;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.internal.Functions;

public abstract class ConsentBridgeBaseImpl {

    public final Context context;
    public BehaviorSubject behaviorSubject;
    /**
     * Tracks the subscriptions started by this class so they can be disposed together; it is
     * created in the constructor.
     */
    public CompositeDisposable disposables;
    public PublishSubject publishSubject;

    public ConsentBridgeBaseImpl(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
    }

    public abstract CompletableFromRunnable clearCache();

    public abstract void registerListener();

    public abstract long getConsentTimestamp();

    public abstract RTILabConsentInfo getConsentInfo();

    public abstract CompletableFromRunnable displayNotice(Activity activity);

    public abstract CompletableDefer deferConfig(RTILabConsentKitConfig config);

    public abstract CompletableFromRunnable showPreferences(Activity activity);

    public final Completable showConsentNotice(Activity activity) {
        // DispatchAction runs only after the notice completable finishes without error, and
        // nothing runs until the caller subscribes.
        return displayNotice(activity).doOnComplete(new DispatchAction(this, 0));
    }

    public final BehaviorSubject getBehaviorSubject() {
        return behaviorSubject;
    }

    public final PublishSubject getPublishSubject() {
        return publishSubject;
    }

    public final CompletableFromSingle applyConfig(RTILabConsentKitConfig config) {
        // The subclass configuration step must complete before the state Single is built.
        // SingleDefer builds that Single once per subscription, so it sees the state after
        // configuration rather than the state when applyConfig was called.
        Completable subscribeOnCompletable = deferConfig(config);
        ConsentStateCallable consentStateCallable = new ConsentStateCallable(this, 1);
        Single getUpdatedInfo = subscribeOnCompletable.andThen(new SingleDefer(consentStateCallable));
        ConsentEventConsumer consentEventConsumer = new ConsentEventConsumer(this, 3);
        // The consumer sees the resulting value on success; CompletableFromSingle then drops that
        // value, so callers receive only completion or an error.
        SingleDoOnSuccess doOnAll = new SingleDoOnSuccess(getUpdatedInfo, consentEventConsumer);
        return new CompletableFromSingle(doOnAll);
    }

    public final SingleFlatMapCompletable requestConsent(Activity activity) {
        ConsentStateCallable consentStateCallable = new ConsentStateCallable(this, 0);
        SingleFromCallable throwIfFalse = new SingleFromCallable(consentStateCallable);
        // Any error from the state callable becomes FALSE, so the flat-map always gets a value;
        // the chain fails only if the Completable chosen by the function fails.
        Single consent = throwIfFalse.onErrorReturnItem(Boolean.FALSE);
        ConsentChoiceFunction noticeFunc = new ConsentChoiceFunction(this, activity);

        return new SingleFlatMapCompletable(consent, noticeFunc);
    }

    /**
     * Fire-and-forget. The storing work runs on Schedulers.c, errors go to
     * Functions.ERROR_CONSUMER, and CaldalinRxDispatcher runs only when the store succeeds.
     */
    public final void storeConsentFlag(boolean flag) {
        ResetConsentCallable resetConsentCallable = new ResetConsentCallable(this, flag);
        SingleFromCallable storeFlag = new SingleFromCallable(resetConsentCallable);
        // The store runs on the io scheduler, while the subscription itself happens right here,
        // when storeConsentFlag is called.
        Single dbSubscribeOn = storeFlag.subscribeOn(Schedulers.io());
        CompletableFromSingle checkedSave = new CompletableFromSingle(dbSubscribeOn);
        CaldalinRxDispatcher sendToCaldalin = new CaldalinRxDispatcher(this, flag);
        // The first argument acts as the completion action and the second receives any error. The
        // Disposable is added so that clearing disposables also cancels a store still in progress.
        final Disposable disposable = checkedSave.subscribe(sendToCaldalin, Functions.ERROR_CONSUMER);
        disposables.add(disposable);
    }
}
