/*
 * Persists a pair of AdditionalUserData and a Long in encrypted preferences, implementing both the
 * EncryptedDataStorage hooks and UserStateStorage. loadWithFallback assembles one Single: it reads
 * this storage, falls back to the "ovp-auth" file when that read or its mapping fails, reads
 * segmentation data alongside, zips the two results, and runs a final action once the chain ends.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoAfterTerminate;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.AdditionalUserData;

public class SharedPrefsUserDataStorage extends EncryptedDataStorage<Pair<AdditionalUserData, Long>>
    implements UserStateStorage<Pair<AdditionalUserData, Long>> {

  public SharedPrefsUserDataStorage(Context context, String prefsName) {
    super(context, prefsName);
  }

  @Override
  public final boolean hasData(SharedPreferences prefs) {
    // Only the additionalUserData key is checked; the Long half is not looked for here.
    return prefs.getString("additionalUserData", null) != null;
  }

  @Override
  public final boolean isValid(Pair<AdditionalUserData, Long> additionalUserDataLongPair) {
    // Both halves must be non-null; for example, Pair(data, null) is invalid.
    return additionalUserDataLongPair != null && additionalUserDataLongPair.first != null &&
        additionalUserDataLongPair.second != null;
  }

  @Override
  public final Single<Pair<AdditionalUserData, Long>> read(SharedPreferences prefs) {
    return new SingleFromCallable<>(new ReadPreferencesTask(this, prefs, 1));
  }

  @Override
  public final CompletableFromCallable write(SharedPreferences.Editor editor, Pair<AdditionalUserData, Long> d) {
    return new CompletableFromCallable(new AuthStorageCallable(this, editor, d, 1));
  }

  @Override
  public final CompletableFromCallable clear(SharedPreferences.Editor editor) {
    return new CompletableFromCallable(new ClearEditorTask(editor, 1));
  }

  @Override
  public final SingleDefer<Pair<AdditionalUserData, Long>> loadTokenState() {
    return new SingleDefer<>(new ReadUserDataTask(this, 1));
  }

  @Override
  public final Completable saveTokenState(Pair<AdditionalUserData, Long> additionalUserDataLongPair) {
    // Only building the deferred Completable sits inside the lock and the try block; an exception
    // there is returned as Completable.error rather than thrown to the caller. The store itself
    // runs later, on subscription, outside this lock.
    try {
      synchronized (this) {
        return new CompletableDefer(
            new StorageTask(2, this, additionalUserDataLongPair));
      }
    } catch (Exception e) {
      return Completable.error(e);
    }
  }

  // Combines the data stored here, the "ovp-auth" fallback and the segmentation loader
  public final SingleDoAfterTerminate loadWithFallback() {
    // Reads the main file first; any error passes on to the fallback.
    final SharedPreferences prefs = getPreferences();
    final ReadPreferencesTask retriever = new ReadPreferencesTask(this, prefs, 0);
    final Single data = new SingleMap<>(new SingleFromCallable<>(retriever), new AuthFlowFunction(15));

    if (EncryptedSharedPrefsProvider.instance == null) {
      EncryptedSharedPrefsProvider.instance = new EncryptedSharedPrefsProvider();
    }
    // The fallback file is opened now, when loadWithFallback is called, not when the returned
    // Single is subscribed.
    final SharedPreferences fallbackPrefs =
        EncryptedSharedPrefsProvider.instance.getPreferences(context, "ovp-auth");
    final ReadPreferencesTask fallbackRetriever = new ReadPreferencesTask(this, fallbackPrefs, 0);
    // After a successful fallback read, AuthChainFunction receives the value along with the
    // fallback preferences; a failed read is handed to AuthResultFunction to supply a replacement
    // Single.
    final SingleDoOnSuccess stored =
        new SingleDoOnSuccess<>(new SingleFromCallable<>(fallbackRetriever), new AuthChainFunction(1, this, fallbackPrefs));
    final SingleResumeNext fallbackRead = new SingleResumeNext(stored, new AuthResultFunction(this, 3));
    // justFunction returns the same fallback Single whatever error arrives, and onErrorReturnItem
    // turns any remaining failure into Optional.EMPTY, so withFallback never fails.
    final Function fallback =
        Functions.justFunction(new SingleMap<>(fallbackRead, new AuthFlowFunction(15)).onErrorReturnItem(Optional.EMPTY));
    // The fallback runs only when the main chain errors.
    final SingleResumeNext withFallback = new SingleResumeNext<>(data, fallback);

    // Segmentation errors also become Optional.EMPTY, so Single.zip always receives a value from
    // both sides.
    final Single segmentation =
        new SingleMap<>(new SingleFromCallable<>(new ReadUserDataTask(this, 0)), new AuthFlowFunction(16))
            .onErrorReturnItem(Optional.EMPTY);
    final Single combined = Single.zip(withFallback, segmentation, new AuthFlowFunction(7));

    final SingleMap mapped = new SingleMap<>(new SingleMap<>(combined, new AuthFlowFunction(14)), new AuthFlowFunction(15));
    // UserDataAction runs after the mapped chain ends, whether it succeeded or failed.
    return new SingleDoAfterTerminate<>(mapped, new UserDataAction(this, 3));

  }


}
