/*
 * Persists TokenState in encrypted preferences, serving both the EncryptedDataStorage hooks and
 * the UserStateStorage load and save methods. read, write and clear return callable-backed sources
 * that run once per subscription, while loadTokenState and saveTokenState return deferred wrappers
 * built from this storage.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleFromCallable;

public class SharedPrefsTokenStateStorage extends EncryptedDataStorage<TokenState>
    implements UserStateStorage<TokenState> {


  public SharedPrefsTokenStateStorage(Context context, String prefsName) {
    super(context, prefsName);
  }

  @Override
  public final boolean hasData(SharedPreferences prefs) {
    // Stored data counts as present when either the clientId or the userUID key holds a string; a
    // file with only other keys counts as empty.
    return prefs.getString("clientId", null) != null ||
        prefs.getString("userUID", null) != null;
  }

  @Override
  public final boolean isValid(TokenState tokenState) {
    // Any non-null state is accepted, including one whose fields are all null.
    return tokenState != null;
  }

  @Override
  public final Single<TokenState> read(SharedPreferences prefs) {
    return new SingleFromCallable<>(new StorageTask(0, this, prefs));
  }

  @Override
  public final CompletableFromCallable write(SharedPreferences.Editor editor, TokenState t) {
    return new CompletableFromCallable(new AuthStorageCallable(this, editor, t, 0));
  }

  @Override
  public final CompletableFromCallable clear(SharedPreferences.Editor editor) {
    return new CompletableFromCallable(new ClearEditorTask(editor, 0));
  }

  @Override
  public final SingleDefer<TokenState> loadTokenState() {
    return new SingleDefer<>(new StorageLoadCallable(this, 3));
  }

  @Override
  public final Completable saveTokenState(TokenState tokenState) {
    return new CompletableDefer(new StorageTask(3, this, tokenState));

  }


}
