/*
 * Deferred factories for the auth storage layer, with kind choosing what call returns: the
 * user-data subject, a token-state read from shared preferences, the pending login completion, or
 * a guarded read. The default kind wraps kind 1 in a SingleDefer, so preferences are read only
 * when the result is subscribed.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.sdk.Optional;

import java.util.concurrent.Callable;

public final class StorageLoadCallable implements Callable {
    public final int kind;
    public final Object source;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return ((AdditionalUserDataManager) this.source).userDataSubject;
            case 1:
                EncryptedDataStorage encryptedDataStorage = (EncryptedDataStorage) this.source;
                Context context = encryptedDataStorage.context;
                String prefsName = encryptedDataStorage.prefsName;
                // A handle on the file named prefsName, opened through Context directly, is
                // checked before the one from getPreferences().
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences preferences = encryptedDataStorage.getPreferences();
                if (encryptedDataStorage.hasData(sharedPreferences)) {
                    // When it has data, it is read, TokenStateStorageFunction runs against it
                    // after success, and the value is then flat-mapped through one bound to
                    // getPreferences().
                    return new SingleFlatMap(new SingleDoAfterSuccess(encryptedDataStorage.read(sharedPreferences), new TokenStateStorageFunction(encryptedDataStorage, sharedPreferences)), new TokenStateStorageFunction(encryptedDataStorage, preferences));
                }
                try {
                    // Exceptions thrown synchronously by read are caught below.
                    return encryptedDataStorage.read(preferences);
                } catch (Exception e) {
                    if (EncryptedSharedPrefsProvider.instance == null) {
                        EncryptedSharedPrefsProvider.instance = new EncryptedSharedPrefsProvider();
                    }
                    EncryptedSharedPrefsProvider encryptedSharedPrefsProvider = EncryptedSharedPrefsProvider.instance;
                    // Preferences that can no longer be decrypted are deleted and dropped from the cache.
                    if ((e instanceof SecurityException) && "Could not decrypt value. decryption failed".equals(e.getMessage())) {
                        context.deleteSharedPreferences(prefsName);
                        encryptedSharedPrefsProvider.cache.remove(prefsName);
                        // Only a SecurityException with exactly this message is wrapped; any other
                        // exception is rethrown as it was.
                        e = new EncryptedDataStorageException((SecurityException) e);
                    }
                    throw e;
                }
            case 2:
                AuthUserInfoManager authUserInfoManager = (AuthUserInfoManager) this.source;
                Completable completable = authUserInfoManager.completion;
                // With no completion created yet there is nothing to wait for, so an
                // already-complete Completable is returned.
                if (completable == null) {
                    completable = CompletableEmpty.INSTANCE;
                }
                return completable;
            default:
                SharedPrefsTokenStateStorage storage = (SharedPrefsTokenStateStorage) this.source;
                synchronized (storage) {
                    // Any read error, including the wrapped decryption failure, becomes
                    // Optional.EMPTY.
                    return new SingleMap(new SingleDefer(new StorageLoadCallable(storage, 1)), new AuthFlowFunction(13)).onErrorReturnItem(Optional.EMPTY);
                }
        }
    }

    public StorageLoadCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
