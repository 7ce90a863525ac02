/*
 * Persists a single PendingRegistrationCache as JSON under the verifyLoginCache preference key,
 * plugging into EncryptedDataStorage through five overrides. write, clear and read return Rx
 * sources that do nothing until subscribed. hasData looks only for the key, and isValid accepts
 * any non-null value.
 */
package it.mediaset.lab.login.kit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.login.kit.model.PendingRegistrationCache;
import it.mediaset.lab.sdk.internal.auth.EncryptedDataStorage;

public class SharedPrefsPendingRegistrationInfoStorage extends EncryptedDataStorage<PendingRegistrationCache> implements PendingRegistrationInfoStorage {

    public SharedPrefsPendingRegistrationInfoStorage(Context context, Gson gson) {
        super(context, gson);
    }

    @Override
    public final CompletableFromCallable write(SharedPreferences.Editor editor, PendingRegistrationCache o) {
        PendingRegistrationCache cache = (PendingRegistrationCache) o;
        // Serialization and commit both happen at subscription. CompletableFromCallable discards
        // commit's boolean result, so a failed commit still completes.
        return new CompletableFromCallable(() -> editor.putString("verifyLoginCache", gson.toJson(cache)).commit());
    }

    @Override
    public final CompletableFromCallable clear(SharedPreferences.Editor editor) {
        // The task runs only when the returned Completable is subscribed.
        PrefsRemoveTask callable = new PrefsRemoveTask(editor, 0);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final Single read(SharedPreferences prefs) {
        try {
            com.google.common.cache.DispatchingCallable callable = new com.google.common.cache.DispatchingCallable(9, this, prefs);
            return new SingleFromCallable<>(callable);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    @Override
    public final boolean isValid(PendingRegistrationCache o) {
        PendingRegistrationCache value = (PendingRegistrationCache) o;
        // Any non-null cache counts as valid; its contents are not inspected.
        return value != null;
    }

    @Override
    public final boolean hasData(SharedPreferences prefs) {
        // A presence check only: any non-null stored string reports true, even one that later
        // fails to parse.
        return prefs.getString("verifyLoginCache", null) != null;
    }
}
