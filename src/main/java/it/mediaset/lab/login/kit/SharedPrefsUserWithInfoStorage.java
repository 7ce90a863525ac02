/*
 * Persists a single RTILabUserWithInfo as JSON under the user preference key, plugging into
 * EncryptedDataStorage through five overrides. write, clear and read return Rx sources that run
 * only when subscribed. hasData checks only for the key, while isValid also requires a user inside
 * the record.
 */
package it.mediaset.lab.login.kit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.login.kit.model.RTILabUserWithInfo;
import it.mediaset.lab.sdk.internal.auth.EncryptedDataStorage;

public class SharedPrefsUserWithInfoStorage extends EncryptedDataStorage<RTILabUserWithInfo> implements UserWithInfoStorage {

    public SharedPrefsUserWithInfoStorage(Context context, Gson gson) {
        super(context, gson);
    }

    @Override
    public final CompletableFromCallable write(SharedPreferences.Editor editor, RTILabUserWithInfo o) {
        RTILabUserWithInfo value = (RTILabUserWithInfo) o;
        // The object is serialized when the source is subscribed, not when write is called, so
        // that is the state that gets stored. commit's result is ignored.
        return new CompletableFromCallable(() -> editor.putString("user", gson.toJson(value)).commit());
    }

    @Override
    public final CompletableFromCallable clear(SharedPreferences.Editor editor) {
        PrefsRemoveTask callable = new PrefsRemoveTask(editor, 1);
        // Like write, the removal task runs only on subscription.
        return new CompletableFromCallable(callable);
    }

    @Override
    public final Single read(SharedPreferences prefs) {
        try {
            com.google.common.cache.DispatchingCallable callable = new com.google.common.cache.DispatchingCallable(10, this, prefs);
            return new SingleFromCallable<>(callable);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    @Override
    public final boolean isValid(RTILabUserWithInfo o) {
        RTILabUserWithInfo value = (RTILabUserWithInfo) o;
        // A record whose user() is null is rejected, unlike the pending-registration store, which
        // accepts any non-null value.
        return value != null && value.user() != null;
    }

    @Override
    public final boolean hasData(SharedPreferences prefs) {
        // True whenever the key holds a non-null string, whether or not it deserializes.
        return prefs.getString("user", null) != null;
    }
}
