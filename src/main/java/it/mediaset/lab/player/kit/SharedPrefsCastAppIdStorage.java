/*
 * Keeps a cast application id in a private SharedPreferences file whose name is given at
 * construction, and exposes it as a stream. The preferences are opened lazily on first use.
 * castApplicationId seeds a shared BehaviorSubject from storage only while the subject has no
 * value. save writes to storage and pushes the id into the same subject, so every subscriber sees
 * the latest id. Both paths lock on the instance, so a seed read and a save cannot interleave.
 */
package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

class SharedPrefsCastAppIdStorage implements CastApplicationIdStorage {
  private static final String EMPTY_STRING = "";
  private static final String TAG = "SharedPrefsCastAppIdStorage";
  static final String CAST_APP_ID_KEY = "castAppIdKey";
  final Context context;
  final String name;
  /**
   * Volatile so the double-checked lazy open publishes a fully set reference to threads that read
   * it without taking the lock.
   */
  volatile SharedPreferences sharedPreferences;
  /**
   * Replays its latest id to each new subscriber; it starts empty and is filled either by the
   * first subscription or by a save.
   */
  final BehaviorSubject<String> castApplicactionIdSubject = BehaviorSubject.create();

  SharedPrefsCastAppIdStorage(
      @NonNull Context context,
      @NonNull String name) {
    this.context = context;
    this.name = name;
  }

  private String readCastApplicationIdFromPrefs() {
    SharedPreferences preferences = getSharedPreferences();
    // When the key was never written, this yields the EMPTY_STRING default, not null.
    return preferences.getString(CAST_APP_ID_KEY, EMPTY_STRING);
  }

  private SharedPreferences getSharedPreferences() {
    // The second null check inside the lock stops two threads that both saw null from each opening
    // the preferences.
    if (sharedPreferences == null) {
      synchronized (this) {
        if (sharedPreferences == null) {
          sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
      }
    }
    return sharedPreferences;
  }

  @Override
  public Observable<String> castApplicationId() {
    // defer postpones the storage read until subscription. The hasValue check sits under the lock,
    // so concurrent first subscribers seed the subject only once and never overwrite a value a
    // save has already pushed.
    return Observable.defer(() -> {
      synchronized (this) {
        if (!castApplicactionIdSubject.hasValue()) {
          castApplicactionIdSubject.onNext((readCastApplicationIdFromPrefs()));
        }
      }
      return castApplicactionIdSubject;
    });
  }

  @SuppressLint("ApplySharedPref")
  @Override
  public Completable save(String castApplicationId) {
    return Completable.create(emitter -> {
      try {
        synchronized (this) {
          SharedPreferences.Editor edit = getSharedPreferences().edit();
          // A null or empty id is not written, so storage keeps its previous id, yet the subject
          // below still emits the given value.
          if (!TextUtils.isEmpty(castApplicationId)) {
            edit.putString(CAST_APP_ID_KEY, castApplicationId);
          }
          // apply updates the in-memory preferences at once and writes to disk in the background,
          // so completion can come before the value is on disk.
          edit.apply();
          Log.d(TAG, "castApplicationId: saveValue: " + castApplicationId);
          castApplicactionIdSubject.onNext(castApplicationId);
        }
        emitter.onComplete();
      } catch (Exception exc) {
        // tryOnError drops the error instead of throwing when the subscriber has already disposed.
        emitter.tryOnError(exc);
      }
    });
  }
}
