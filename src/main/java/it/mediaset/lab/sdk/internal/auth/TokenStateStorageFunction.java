/*
 * Ties an encrypted storage to its preferences. As a consumer it clears the stored data in the
 * background; as a function it writes a value and then emits that same value. Each operation takes
 * a fresh editor from the preferences.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.internal.Functions;


public final class TokenStateStorageFunction implements Consumer<Object>, Function<Object, SingleSource<Object>> {
    public final EncryptedDataStorage encryptedStorage;
    public final SharedPreferences preferences;

    public TokenStateStorageFunction(EncryptedDataStorage encryptedDataStorage, SharedPreferences sharedPreferences) {
        this.encryptedStorage = encryptedDataStorage;
        this.preferences = sharedPreferences;
    }

    @Override
    public void accept(Object o) {

        SharedPreferences.Editor editor = preferences.edit();
        Completable clearCompletable = encryptedStorage.clear(editor);

        // Runs on the io scheduler without the caller waiting, and errors go to the shared error
        // consumer rather than to the caller.
        clearCompletable
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, Functions.ERROR_CONSUMER);
    }

    @Override
    public SingleSource<Object> apply(Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        // The value is emitted only after the write completes; if the write fails, the returned
        // Single fails instead.
        return encryptedStorage.write(editor, object)
                .andThen(Single.just(object));
    }
}
