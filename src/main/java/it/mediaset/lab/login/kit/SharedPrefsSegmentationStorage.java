/*
 * Persists one segmentation as JSON under a fixed key in a private SharedPreferences file, which
 * is opened lazily on first use. Reads and writes are wrapped in deferred RxJava sources, so no
 * disk work happens until a caller subscribes, and it runs on the subscriber's thread.
 */
package it.mediaset.lab.login.kit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.login.kit.model.RTILabSegmentation;

public class SharedPrefsSegmentationStorage implements SegmentationStorage {
    public final Context context;
    public final Gson gson;

    /**
     * Volatile so that the instance created inside getPreferences is visible to other threads that
     * pass the unsynchronized null check.
     */
    public volatile SharedPreferences preferences;

    public SharedPrefsSegmentationStorage(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public final SingleFromCallable readSegmentation() {
        return new SingleFromCallable(() -> gson.fromJson(getPreferences().getString("segmentation", ""), RTILabSegmentation.class));
    }

    @Override
    public final CompletableFromRunnable writeSegmentation(RTILabSegmentation segmentation) {
        // A null segmentation clears the stored value.
        return new CompletableFromRunnable(() -> {
            SharedPreferences.Editor editor = getPreferences().edit();
            if (segmentation == null) {
                // commit writes synchronously on whichever thread subscribes, which is why the
                // provider subscribes to this on the IO scheduler.
                editor.remove("segmentation").commit();
            } else {
                editor.putString("segmentation", gson.toJson(segmentation)).commit();
            }
        });
    }

    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            synchronized (this) {
                if (this.preferences == null) {
                    this.preferences = this.context.getSharedPreferences("rti-lab-login-kit", Context.MODE_PRIVATE);
                }
            }
        }
        return this.preferences;
    }
}
