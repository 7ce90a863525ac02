/*
 * Base for values of type T kept in encrypted SharedPreferences: subclasses decide how to detect,
 * validate, read, write and clear the value, and this class supplies the preference file and the
 * Rx entry points. getPreferences fetches the file through the shared
 * EncryptedSharedPrefsProvider, which caches one instance per name. The rx methods are deferred,
 * so nothing touches storage until a subscriber arrives, and each subscription repeats the work.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleDefer;

import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;

public abstract class EncryptedDataStorage<T>  {

  // Name of shared preferences
  public final String prefsName;

  public final Context context;
  public final Gson gson;

  public EncryptedDataStorage(Context context, String prefsName) {
    this.context = context;
    this.prefsName = prefsName;

    // Builds its own Gson with AutoValueAdapterFactory registered; the other constructor takes a
    // ready Gson and the fixed file name "rti-lab-login-kit".
    this.gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueAdapterFactory()).create();
  }

  public EncryptedDataStorage(Context context, Gson gson) {
    this.context = context;
    this.prefsName = "rti-lab-login-kit";
    this.gson = gson;
  }

  public abstract boolean hasData(SharedPreferences prefs);

  public abstract boolean isValid(T t);

  public abstract Single<T> read(SharedPreferences prefs);

  public abstract CompletableFromCallable write(SharedPreferences.Editor editor, T t);

   public abstract CompletableFromCallable clear(SharedPreferences.Editor editor);

  public final SharedPreferences getPreferences() {
    // Creates the process-wide provider on first use; the cached SharedPreferences are then shared
    // by every storage using the same file name.
    if (EncryptedSharedPrefsProvider.instance == null) {
      EncryptedSharedPrefsProvider.instance = new EncryptedSharedPrefsProvider();
    }
    return EncryptedSharedPrefsProvider.instance.getPreferences(context, prefsName);
  }

  /** Reads the stored value on subscription (moving data left in plain preferences over). */
  public final Single<T> rxLoad() {
    return new SingleDefer<>(new StorageLoadCallable(this, 1));
  }

  /** Stores the value on subscription; an invalid value clears the entry instead. */
  public final Completable rxStore(T value) {
    return new CompletableDefer(new StorageTask(2, this, value));
  }

  /** Clears the stored value on subscription. */
  public final Completable rxClear() {
    return Completable.defer(() -> clear(getPreferences().edit()));
  }
}
