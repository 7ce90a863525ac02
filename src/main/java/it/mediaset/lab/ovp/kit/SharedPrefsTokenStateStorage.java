/*
 * Persists a token state in named private SharedPreferences and republishes it through a
 * BehaviorSubject. tokenState() seeds the subject from disk on first subscription; after that,
 * subscribers get the latest value and every later save. save writes or clears the keys and then
 * emits the new state, both under the instance lock, so a concurrent first read cannot emit stale
 * disk data over a fresher save. The preferences handle is opened lazily on first use.
 */
package it.mediaset.lab.ovp.kit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.TokenData;
import it.mediaset.lab.sdk.TokenState;

class SharedPrefsTokenStateStorage implements TokenStateStorage {

    /**
     * Starts empty; tokenState seeds it from disk, and save(null) pushes an empty Optional.
     */
    final BehaviorSubject<Optional<TokenState>> tokenStateSubject = BehaviorSubject.create();

    final Context context;
    final String name;
    /**
     * Volatile lets double-checked locking in getSharedPreferences publish the handle safely to
     * other threads.
     */
    volatile SharedPreferences sharedPreferences;

    SharedPrefsTokenStateStorage(@NonNull Context context, @NonNull String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public Observable<Optional<TokenState>> tokenState() {
        return Observable.defer(() -> {
            // Check-and-seed shares the lock with save; without it, a disk read could be emitted
            // after a concurrent save had already emitted newer state.
            synchronized (this) {
                if (!tokenStateSubject.hasValue()) {
                    tokenStateSubject.onNext(Optional.ofNullable(readStateFromPrefs()));
                }
            }
            return tokenStateSubject;
        });
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public Completable save(@Nullable TokenState tokenState) {
        // Nothing is written until the Completable is subscribed, and each subscription writes
        // again.
        return Completable.create(emitter -> {
            try {
                synchronized (this) {
                    SharedPreferences.Editor editor = getSharedPreferences().edit();
                    // A null state clears all seven keys, so a later cold read finds every value
                    // null.
                    if (tokenState == null) {
                        editor.remove(CLIENT_ID_KEY)
                            .remove(USER_UID_KEY)
                            .remove(TOKEN_APIGW_KEY)
                            .remove(TOKEN_MPX_KEY)
                            .remove(TRACE_CID_KEY)
                            .remove(CW_ID_KEY)
                            .remove(USER_SIGNATURE_TIMESTAMP_KEY);
                    } else {
                        // A null field here removes its key, since putString with a null value
                        // acts as remove.
                        editor.putString(CLIENT_ID_KEY, tokenState.clientId())
                            .putString(USER_UID_KEY, tokenState.userUID())
                            .putString(USER_SIGNATURE_TIMESTAMP_KEY, tokenState.userSignatureTimestamp());
                        // With no tokenData, the old token keys are removed, so a later cold read
                        // gives null tokenData too.
                        if (tokenState.tokenData() != null) {
                            editor.putString(TOKEN_APIGW_KEY, tokenState.tokenData().apigwToken())
                                .putString(TOKEN_MPX_KEY, tokenState.tokenData().ctsToken())
                                .putString(CW_ID_KEY, tokenState.tokenData().cwId())
                                .putString(TRACE_CID_KEY, tokenState.tokenData().traceCid());
                        } else {
                            editor.remove(TOKEN_APIGW_KEY)
                                .remove(TOKEN_MPX_KEY)
                                .remove(CW_ID_KEY)
                                .remove(TRACE_CID_KEY);
                        }
                    }

                    // apply updates the in-memory map at once and writes to disk in the
                    // background, so a later read through this handle already sees the change.
                    editor.apply();
                    // Emitting inside the lock keeps the emission order the same as the write
                    // order across concurrent saves.
                    tokenStateSubject.onNext(Optional.ofNullable(tokenState));
                }
                emitter.onComplete();
            } catch (Exception e) {
                // tryOnError drops the error if the subscriber has already disposed instead of
                // passing it to the global RxJava error handler.
                emitter.tryOnError(e);
            }
        });
    }

    private TokenState readStateFromPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        String clientId = sharedPreferences.getString(CLIENT_ID_KEY, null);
        String userUID = sharedPreferences.getString(USER_UID_KEY, null);
        String tokenGW = sharedPreferences.getString(TOKEN_APIGW_KEY, null);
        String tokenMPX = sharedPreferences.getString(TOKEN_MPX_KEY, null);
        String traceCid = sharedPreferences.getString(TRACE_CID_KEY, null);
        String cwId = sharedPreferences.getString(CW_ID_KEY, null);
        String userSignatureTimestamp = sharedPreferences.getString(USER_SIGNATURE_TIMESTAMP_KEY, null);
        // tokenData exists when either token is stored; only the MPX token gives TokenData with a
        // null APIGW token, and neither gives null tokenData even if cwId or traceCid remain.
        return TokenState.create(clientId,
            userUID,
            (tokenGW != null || tokenMPX != null)
                ? TokenData.create(tokenGW, tokenMPX, cwId, traceCid)
                : null,
            userSignatureTimestamp);
    }

    /**
     * The unlocked check skips locking once the handle exists, and the inner check stops two
     * threads from both opening it; the lock is reentrant for callers already holding it.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                }
            }
        }
        return sharedPreferences;
    }

    /**
     * These key names are the stored format; renaming one makes values saved under the old name
     * unreadable.
     */
    static final String CLIENT_ID_KEY = "clientId";
    static final String USER_UID_KEY = "userUID";
    static final String TOKEN_APIGW_KEY = "anonymousTokenAPIGW";
    static final String TOKEN_MPX_KEY = "anonymousTokenMPX";
    static final String TRACE_CID_KEY = "traceCid";
    static final String CW_ID_KEY = "cwId";
    static final String USER_SIGNATURE_TIMESTAMP_KEY = "userSignatureTimestamp";

}
