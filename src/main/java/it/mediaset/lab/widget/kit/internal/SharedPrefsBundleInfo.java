/*
 * Stores the widget bundle's file path and URL in a private SharedPreferences file and reads them
 * back as WidgetBundleInfo. Writes and reads are wrapped in Rx types that do their work on each
 * subscription, and the preferences object is opened lazily once. Saved non-null values are also
 * pushed into a BehaviorSubject, which keeps the latest one.
 */
package it.mediaset.lab.widget.kit.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Persists the current RTI Widgets' config.
 */
public class SharedPrefsBundleInfo implements BundleInfoStorage{

    @SuppressLint("StaticFieldLeak")
    private static SharedPrefsBundleInfo instance = null;
    final String name;
    final Context context;
    volatile SharedPreferences sharedPreferences;
    private final BehaviorSubject<WidgetBundleInfo> widgetBundleInfoSubject = BehaviorSubject.create();
    private final String TAG = "SharedPrefsBundleInfo";

    private SharedPrefsBundleInfo(@NonNull Context context) {
        this.context = context;
        name = "rti-lab-widget-kit-bundle-info";
    }

    private SharedPreferences getSharedPreferences() {
        // Uses double-checked locking. The volatile field lets readers skip the lock once the
        // preferences are loaded, and the second null check stops two threads from both opening
        // them.
        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences == null) {
                    sharedPreferences = context
                            .getSharedPreferences(name, Context.MODE_PRIVATE);
                }
            }
        }

        return sharedPreferences;
    }

    public static SharedPrefsBundleInfo getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsBundleInfo(context);
        }

        return instance;
    }

    /**
     * Persists the RTI Widgets' config to Shared Preferences, making the config information
     * accessible to the rest of the SDK.
     * @param bundleInfo the config to persist, or null to clear the stored values.
     */
    @SuppressLint("ApplySharedPref")
    public Completable save(@Nullable WidgetBundleInfo bundleInfo) {
         // Nothing is written until the Completable is subscribed, and each subscription writes
         // again.
         return Completable.create(emitter -> doSave(bundleInfo, emitter));
    }

    private void doSave(WidgetBundleInfo bundleInfo, CompletableEmitter emitter){
        try {
            SharedPreferences.Editor sharedPrefsEditor;
            synchronized (this) {
                sharedPrefsEditor = getSharedPreferences().edit();

                // Clearing removes both keys but pushes nothing to the subject, which keeps its
                // last value.
                if(bundleInfo == null) {
                    sharedPrefsEditor.remove("bundleFilePath");
                    sharedPrefsEditor.remove("bundleInfoUrl");
                }else {
                    sharedPrefsEditor.putString("bundleFilePath", bundleInfo.bundleFilePath);
                    sharedPrefsEditor.putString("bundleInfoUrl", bundleInfo.url);
                    widgetBundleInfoSubject.onNext(bundleInfo);
                }
                // apply updates the in-memory values at once and writes to disk in the background,
                // so a later read here already sees the change. Disk write errors are not reported
                // to the emitter.
                sharedPrefsEditor.apply();
            }
            emitter.onComplete();
        } catch (Exception e){
            emitter.onError(e);
        }
    }

    private WidgetBundleInfo readValueFromPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Absent keys read as null, so after a clear this returns a WidgetBundleInfo with both
        // values null rather than no object.
        String bundleUrl = sharedPreferences.getString("bundleInfoUrl", null);
        String bundleFilePath = sharedPreferences.getString("bundleFilePath", null);

        WidgetBundleInfo bundleInfo = new WidgetBundleInfo(
                bundleUrl,
                bundleFilePath);
        return bundleInfo;
    }

    @Override
    public Single<WidgetBundleInfo> widgetBundleInfo() {
        return Single.fromCallable(this::readValueFromPrefs);
    }
}
