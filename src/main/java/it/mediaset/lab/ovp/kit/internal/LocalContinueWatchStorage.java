/*
 * Persists LocalContinueWatchData records as JSON strings in one private SharedPreferences file,
 * keyed by each record's guid. It exposes RxJava operations to write a record, read one, read all,
 * delete one and clear everything. Each operation is lazy: storage is touched only when the
 * returned Completable or Single is subscribed. The preferences object is opened on first use and
 * then shared by all operations. Writing the same guid again replaces the earlier record.
 */
package it.mediaset.lab.ovp.kit.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.widget.kit.internal.SdkCallbackDispatcher;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class LocalContinueWatchStorage {
    private static final String PREFS_NAME = "ovp-localContinueWatch";
    /**
     * Volatile so that the double-checked lazy initialization in getSharedPreferences publishes
     * the opened instance to other threads.
     */
    private volatile SharedPreferences sharedPreferences;
    private final Context context;
    private final Gson gson;

    public LocalContinueWatchStorage(Context context, @NonNull Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    /**
     * Opens the file at most once: the unlocked check skips locking after initialization, and the
     * second check inside the lock stops two racing threads from both opening it.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }

        return sharedPreferences;
    }

    public Completable set(@NonNull final LocalContinueWatchData data) {
        return Completable
            .create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                    try {
                        // Serializes writes on the same lock used for lazy initialization; the
                        // lock is reentrant, so getSharedPreferences can take it again. apply()
                        // updates the in-memory map at once and writes to disk asynchronously, so
                        // onComplete does not mean the data has reached disk.
                        synchronized (LocalContinueWatchStorage.this) {
                            getSharedPreferences().edit().putString(data.guid(), gson.toJson(data)).apply();
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
    }

    public Single<Optional<LocalContinueWatchData>> get(@NonNull final String guid) {
        return Single
            .create(new SingleOnSubscribe<Optional<LocalContinueWatchData>>() {
                @Override
                public void subscribe(@NonNull SingleEmitter<Optional<LocalContinueWatchData>> emitter) throws Exception {
                    SharedPreferences sp = getSharedPreferences();
                    try {
                        // An unknown guid makes getString return null, which Gson's fromJson turns
                        // into null, so the Single succeeds with Optional.ofNullable(null) instead
                        // of failing; malformed JSON throws and goes to onError.
                        String json = sp.getString(guid, null);
                        LocalContinueWatchData data = gson.fromJson(json, LocalContinueWatchData.class);
                        emitter.onSuccess(Optional.ofNullable(data));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
    }

    public Single<List<LocalContinueWatchData>> getAll() {
        return Observable
            .defer(new Callable<ObservableSource<Map.Entry<String, ?>>>() {
                @Override
                public ObservableSource<Map.Entry<String, ?>> call() throws Exception {
                    SharedPreferences sp = getSharedPreferences();
                    return Single
                        .just((Map<String, ?>) sp.getAll())
                        .flattenAsObservable((Function) new SdkCallbackDispatcher(5))
                    ;
                }
            })
            .map(new Function<Object, LocalContinueWatchData>() {
                @Override
                public LocalContinueWatchData apply(Object o) throws Exception {
                    return parseEntry((Map.Entry<String, String>) o);
                }
            })
            .toList()
        ;
    }

    /**
     * Only the entry's value is decoded; the key is not used.
     */
    public LocalContinueWatchData parseEntry(Map.Entry<String, String> entry) {
        return gson.fromJson(entry.getValue(), LocalContinueWatchData.class);
    }

    public Completable delete(@NonNull final String guid) {
        return Completable
            .create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                    // There is no try/catch here because RxJava delivers an exception thrown
                    // inside Completable.create's subscribe to onError. Removing a guid that is
                    // not stored still completes.
                    getSharedPreferences().edit().remove(guid).apply();
                    emitter.onComplete();
                }
            })
        ;
    }

    public Completable clear() {
        return Single
            .fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // commit() writes synchronously and returns whether it succeeded. The filter
                    // drops a false result, and ignoreElement completes either way, so only a
                    // thrown exception reaches onError.
                    return getSharedPreferences().edit().clear().commit();
                }
            })
            .filter(new Predicate<Boolean>() {
                @Override
                public boolean test(@NonNull Boolean committed) throws Exception {
                    return committed;
                }
            })
            .ignoreElement()
        ;
    }
}
