/*
 * Produces user data for one of two kinds, chosen by type. Type 0 synchronously reads the
 * segmentation JSON from the private "rti-lab-login-kit" preferences and parses it. Any other type
 * returns a Single that loads from storage at subscription, maps the result, and on error emits a
 * fallback value.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.concurrent.Callable;

public final class ReadUserDataTask implements Callable {

  public final int type;

  public final SharedPrefsUserDataStorage storage;

  public ReadUserDataTask(SharedPrefsUserDataStorage sharedPrefsUserDataStorage, int type) {
    this.type = type;
    this.storage = sharedPrefsUserDataStorage;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (this.type) {
      case 0:
        {
          EncryptedDataStorage dataStorage = this.storage;
          String segmentation =
              dataStorage.context
                  .getSharedPreferences("rti-lab-login-kit", Context.MODE_PRIVATE)
                  .getString("segmentation", "");
          return (RTILabSegmentation) dataStorage.gson.fromJson(segmentation, RTILabSegmentation.class);
        }
      default:
        {
          SharedPrefsUserDataStorage userDataStorage = this.storage;
          // The lock covers only assembling the Single. loadWithFallback() runs now, under the
          // lock, because justFunction takes its value eagerly. StorageLoadCallable runs later at
          // subscription, outside the lock.
          synchronized (userDataStorage) {
            // On error falls back to the value of loadWithFallback().
            return new SingleResumeNext(
                new SingleMap(
                    new SingleDefer(new StorageLoadCallable(userDataStorage, 1)),
                    new AuthFlowFunction(15)),
                Functions.justFunction(userDataStorage.loadWithFallback()));
          }
        }
    }
  }
}
