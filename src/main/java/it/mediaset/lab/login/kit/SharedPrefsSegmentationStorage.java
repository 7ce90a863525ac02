package it.mediaset.lab.login.kit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.login.kit.model.RTILabSegmentation;

/**
 * Stores the segmentation in the "rti-lab-login-kit" shared preferences file, serialised with the
 * given Gson.
 */
public class SharedPrefsSegmentationStorage implements SegmentationStorage {
    public final Context context;
    public final Gson gson;

    /**
     * Volatile so the double-checked lazy initialisation in getPreferences publishes a fully built
     * instance to other threads.
     */
    public volatile SharedPreferences preferences;

    public SharedPrefsSegmentationStorage(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public final SingleFromCallable readSegmentation() {
        // Reading is deferred into a callable, so disk access happens on whatever scheduler the
        // caller subscribes on.
        return new SingleFromCallable(new androidx.work.impl.utils.a(this, 11));
    }

    @Override
    public final CompletableFromRunnable writeSegmentation(RTILabSegmentation segmentation) {
        return new CompletableFromRunnable(new com.facebook.appevents.codeless.a(14, this, segmentation));
    }

    /**
     * Opens the preferences file at most once; the second null check inside the lock stops two
     * threads that both saw null from each assigning.
     */
    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            synchronized (this) {
                if (this.preferences == null) {
                    // Mode 0 is private mode, so the file is readable only by this app.
                    this.preferences = this.context.getSharedPreferences("rti-lab-login-kit", 0);
                }
            }
        }
        return this.preferences;
    }
}
