/*
 * Static entry point of the consent module: initialize() must run first, because every check
 * returns false and every popup call does nothing while config or storage is null. Consent checks
 * combine the config's GDPR, force and invalidation settings with the stored consent string and
 * timestamp. The popup path builds a dialog holding a JavaScript-enabled web view whose delegate
 * receives the page's results, saves them through GartetroCMPInternal and closes the dialog.
 * Change listeners live in a set here, error callbacks in GartetroCMPInternal.
 */
package com.gartetro.iab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.client.CSWebViewDelegate;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.DateUtil;
import com.gartetro.iab.storage.CMPStorage;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * The consent management platform: set up with initialize(); it keeps the IAB TCF v2 consent in the
 * app's default shared preferences (getStorage()), tells whether consent must be asked
 * (shouldGetConsent()), and shows the consent page (config.getProxyUrl()) in a popup web view that
 * stores the consent it gives and tells the change listeners.
 */
public final class GartetroCMP {

    private static GartetroCMPConfig config;
    private static CMPStorageV2 storage;
    private static InternalCMPStorage internalStorage;
    /**
     * Copy-on-write, so notifyConsentChanged can iterate while listeners are added or removed, and
     * a listener added twice keeps one entry.
     */
    private static final Set<GartetroCMPChangeListener> listeners = new CopyOnWriteArraySet<>();

    private GartetroCMP() {
    }

    /**
     * Synchronized so concurrent initializations cannot interleave their assignments; the
     * application context is passed to the storages instead of any activity.
     */
    public static synchronized void initialize(Context context, GartetroCMPConfig cmpConfig) {
        Context appContext = context.getApplicationContext();
        config = cmpConfig;
        storage = new CMPStorageV2(appContext);
        internalStorage = new InternalCMPStorage(appContext);
        storage.setGdprApplies(cmpConfig.isGdprEnabled());
    }

    public static GartetroCMPConfig getConfig() {
        return config;
    }

    /** The consent storage; null before initialize(). */
    public static CMPStorage getStorage() {
        return storage;
    }

    public static InternalCMPStorage getInternalStorage() {
        return internalStorage;
    }

    public static boolean isPurposeEnabled(int purposeId) {
        return storage != null && storage.isPurposeConsentGivenForPurposeId(purposeId);
    }

    /** Whether consent must be asked: GDPR applies and no consent is stored, or it was forced or expired. */
    public static boolean shouldGetConsent() {
        if (config == null || storage == null || !config.isGdprEnabled()) {
            return false;
        }
        // The conditions short-circuit in order; with forceConsent true, storage is not read at
        // all.
        return config.isForceConsent() || TextUtils.isEmpty(storage.getConsentString())
                || shouldGetConsentForInvalidateConsentBefore() || shouldGetConsentForInvalidateConsentInterval();
    }

    /** Whether the stored consent was given before the configured invalidation date. */
    public static boolean shouldGetConsentForInvalidateConsentBefore() {
        // A null or empty date turns this check off.
        if (config == null || storage == null || TextUtils.isEmpty(config.getInvalidateConsentBefore())) {
            return false;
        }
        return DateUtil.compareInvalidateDateWithConsentTimestamp(config.getInvalidateConsentBefore(),
                storage.getConsentTimestamp());
    }

    /** Whether the stored consent is older than the configured number of days. */
    public static boolean shouldGetConsentForInvalidateConsentInterval() {
        // An interval of zero or less turns this check off.
        if (config == null || storage == null || config.getInvalidateConsentInterval() <= 0) {
            return false;
        }
        // With an interval of 30 the limit is 2,592,000,000 ms; consent stored 31 days ago returns
        // true, while exactly 30 days does not, since the test is strict.
        long age = System.currentTimeMillis() - storage.getConsentTimestamp();
        return age > TimeUnit.DAYS.toMillis(config.getInvalidateConsentInterval());
    }

    /** Shows the consent notice when consent must be asked. */
    public static void askConsent(Activity activity) {
        // Only the notice is gated; preferences and cookie policy open unconditionally.
        if (shouldGetConsent()) {
            showPopup(activity, "notice");
        }
    }

    public static void openPreferences(Activity activity) {
        showPopup(activity, "preferences");
    }

    public static void openCookiePolicy(Activity activity) {
        showPopup(activity, "cookiePolicy");
    }

    public static void registerChangeListener(GartetroCMPChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static void registerCallback(GartetroCMPCallback callback) {
        // Keyed by the callback with TRUE as a placeholder value, so registering the same callback
        // twice keeps one entry.
        GartetroCMPInternal.callbacks.put(callback, Boolean.TRUE);
    }

    public static void unregisterCallback(GartetroCMPCallback callback) {
        GartetroCMPInternal.callbacks.remove(callback);
    }

    public static void notifyConsentChanged() {
        // Listeners run on the caller's thread one after another; an exception from one stops the
        // rest.
        for (GartetroCMPChangeListener listener : listeners) {
            listener.onConsentChanged();
        }
    }

    private static void showPopup(Activity activity, String action) {
        // Before initialize(), without an activity, or while it is finishing, no dialog is built.
        if (config == null || storage == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        final WebView webView = new WebView(activity);
        // JavaScript must be on for the consent page to call the delegate registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        // All three overrides dismiss the dialog, which in turn destroys the web view through the
        // dismiss listener.
        CSWebViewDelegate delegate = new CSWebViewDelegate(activity, webView, config) {
            @Override
            public void cplSaved(String cpl) {
                GartetroCMPInternal.setCplSaved(cpl);
                dialog.dismiss();
            }

            @Override
            public void receivedConsent(String cpl) {
                // The consent is saved with the current time in milliseconds.
                GartetroCMPInternal.saveConsent(cpl, System.currentTimeMillis());
                dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onError(message);
                }
                dialog.dismiss();
            }
        };
        // The page's script reaches the delegate under the name gartetro_sdk.
        webView.addJavascriptInterface(delegate, "gartetro_sdk");
        webView.setWebViewClient(delegate);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Whether the user can cancel is fixed once, when the popup is built.
        dialog.setCancelable(delegate.canClose());
        dialog.setOnDismissListener(d -> webView.destroy());
        // The URL is built from the config, the current storage and the action: notice,
        // preferences or cookiePolicy.
        webView.loadUrl(new ConsentUrlBuilder().buildUrl(config, storage, action));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
