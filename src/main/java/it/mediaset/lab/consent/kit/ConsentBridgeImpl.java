/*
 * Implements ConsentBridge on top of the static GartetroCMP API, reading and writing the CMP's own
 * storage. Status queries, configuration, clearing and UI actions are wrapped in lazy callables,
 * runnables or deferred completables. shouldAskConsent and getConsentInfo query the CMP at the
 * moment they are called. getConsentInfo pads the purpose string and builds per-purpose maps for
 * RTILabConsentInfo. destroy unregisters whatever listener registerListener last stored.
 */
package it.mediaset.lab.consent.kit;

import android.app.Activity;
import android.content.Context;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.storage.CMPStorage;

import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;

import it.mediaset.lab.sdk.RTILabConsentInfo;

import java.util.HashMap;

/**
 * Bridge backed by the GartetroCMP static API. All instances share the same CMP storage and
 * listener registry.
 */
class ConsentBridgeImpl extends ConsentBridgeBaseImpl implements ConsentBridge {

    /**
     * Keeps the exact instance handed to the CMP, so destroy can unregister that same object.
     */
    public ConsentChangeListener listener;

    public ConsentBridgeImpl(Context context) {
        super(context);
    }

    @Override
    public final long getConsentTimestamp() {
        return GartetroCMP.getStorage().getConsentTimestamp();
    }

    @Override
    public final void registerListener() {
        listener = new ConsentChangeListener(this);
        GartetroCMP.registerChangeListener(listener);
    }

    @Override
    public final CompletableDefer deferConfig(RTILabConsentKitConfig config) {
        // CompletableDefer calls the callable once per subscription, so the CMP init work runs
        // each time the result of applyConfig is subscribed, not when applyConfig is called.
        CmpInitCallable cmpInitCallable = new CmpInitCallable(this, config, 0);
        return new CompletableDefer(cmpInitCallable);
    }

    @Override
    public final Single<Boolean> shouldAskConsent() {
        // Single.just evaluates shouldGetConsent now, at call time, and every subscriber then gets
        // that same value; call again to get a fresh answer.
        return Single.just(GartetroCMP.shouldGetConsent());
    }

    @Override
    public final void destroy() {
        // Nulling disposables after clear means a second destroy skips this block. Clearing
        // disposes every tracked subscription, including any pending storeConsentFlag work.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
        GartetroCMP.unregisterChangeListener(listener);
    }

    @Override
    public final SingleFromCallable getFlagStatus(int purposeId) {
        // The three status queries differ only in the integer passed to ConsentQueryCallable along
        // with the id; each query runs once per subscription.
        final ConsentQueryCallable callable = new ConsentQueryCallable(purposeId, 1);
        return new SingleFromCallable(callable);
    }

    @Override
    public final SingleFromCallable getVendorStatus(int vendorId) {
        final ConsentQueryCallable callable = new ConsentQueryCallable(vendorId, 2);
        return new SingleFromCallable(callable);
    }

    @Override
    public final SingleFromCallable getPurposeStatus(int purposeId) {
        final ConsentQueryCallable callable = new ConsentQueryCallable(purposeId, 0);
        return new SingleFromCallable(callable);
    }

    @Override
    public final CompletableFromRunnable clearCache() {
        // clearCache wipes the CMP internal storage, while clearStorage wipes the consent storage.
        // Each runs on every subscription, on the subscribing thread.
        Runnable runnable = () -> GartetroCMP.getInternalStorage().clearData();
        return new CompletableFromRunnable(runnable);
    }

    @Override
    public final CompletableFromRunnable clearStorage() {
        Runnable runnable = () -> GartetroCMP.getStorage().clear();
        return new CompletableFromRunnable(runnable);
    }

    @Override
    public final CompletableFromRunnable showPreferences(Activity activity) {
        // The preference, display and presentation actions differ only in the integer passed to
        // ConsentUiRunnable, and each runs when the returned completable is subscribed.
        Runnable runnable = new ConsentUiRunnable(activity, 2);
        return new CompletableFromRunnable(runnable);
    }

    @Override
    public final CompletableFromRunnable displayNotice(Activity activity) {
        Runnable runnable = new ConsentUiRunnable(activity, 1);
        return new CompletableFromRunnable(runnable);
    }

    @Override
    public final CompletableFromRunnable presentNotice(Activity activity) {
        Runnable runnable = new ConsentUiRunnable(activity, 0);
        return new CompletableFromRunnable(runnable);
    }

    @Override
    public final RTILabConsentInfo getConsentInfo() {
        CMPStorage storage = GartetroCMP.getStorage();
        String purposeConsents = GartetroCMP.getStorage().getPurposesString();

        // Pad the purposes string with zeros up to 11 characters.
        if (purposeConsents.length() != 11) {
            // For example, "10110" has length 5, so delta is 6 and the result is "10110000000". A
            // string longer than 11 gives a negative delta, so the loop never appends and the
            // string is kept as it is.
            int delta = 11 - purposeConsents.length();
            StringBuilder sb = new StringBuilder(purposeConsents);
            for (; delta > 0; delta -= 1) {
                sb.append("0");
            }
            purposeConsents = sb.toString();
        }

        // Read at call time, so the returned info is a snapshot and does not update later.
        final boolean shouldAskConsent = GartetroCMP.shouldGetConsent();
        final boolean googlePersonalized = storage.isGooglePersonalized();
        final String consentString = storage.getConsentString();
        final String vendorConsents = storage.getVendorsString();
        HashMap<Integer, Boolean> purposeFlags = new HashMap<>();

        // Purpose 1 is always reported as enabled.
        for (int i = 1; i <= 5; i++) {
            // Purposes 1 to 5 are queried one by one from the CMP, separately from the bits in the
            // purposes string.
            boolean flag = GartetroCMP.isPurposeEnabled(i);
            if (i == 1 && !flag) flag = true;
            purposeFlags.put(i, flag);
        }

        HashMap<Integer, Boolean> purposeConsentBits = new HashMap<>();

        // The character at index i becomes key i + 1, and the value is true only for '1'.
        // "10110000000" gives 1, 3 and 4 true and 2 and 5 to 11 false. The map has one entry per
        // character, at least 11.
        for (int i = 0, bit; i < purposeConsents.length(); i++) {
            bit = i + 1;
            purposeConsentBits.put(bit, purposeConsents.charAt(i) == '1');
        }

        // Receives the padded purposes string, not the raw one read from storage.
        return RTILabConsentInfo.create(shouldAskConsent, googlePersonalized, consentString, purposeConsents,
                vendorConsents, purposeFlags, purposeConsentBits);
    }
}
