/*
 * Opens and caches SharedPreferences per file name, preferring EncryptedSharedPreferences and
 * degrading step by step when encryption setup fails. getPreferences checks the cache and, on a
 * miss, calls openPreferences under the instance lock; openPreferences tries createEncrypted three
 * times, then wipes the file and master key and tries once more, and finally returns plain private
 * preferences.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class EncryptedSharedPrefsProvider {

  public static EncryptedSharedPrefsProvider instance;

  public final Map<String, SharedPreferences> cache;

  public EncryptedSharedPrefsProvider() {
    // A synchronized map, so the reads getPreferences makes outside the lock see a consistent map.
    this.cache = Collections.synchronizedMap(new HashMap<>());
  }

  public final synchronized SharedPreferences openPreferences(Context ctx, String prefsName) {

    SharedPreferences preferences = null;
    for (int i = 0; i < 3; i++) {
      preferences = createEncrypted(ctx, prefsName);
      if (preferences != null) {
        return preferences;
      }
    }

    // All three attempts failed: the stored file and the AndroidKeyStore master key are deleted so
    // a fresh key and empty file can be created, losing the values stored so far.
    ctx.deleteSharedPreferences(prefsName);
    cache.remove(prefsName);
    try {
      KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
      keystore.load(null);
      keystore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS);
      // Cached encrypted preferences relied on the deleted key, so the whole cache is dropped and
      // each name reopens on its next use.
      cache.clear();
    } catch (Exception e) {
      // Removing the master key is best effort
    }

      preferences = createEncrypted(ctx, prefsName);
      if (preferences != null) {
        return preferences;
      }

     return ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  public final SharedPreferences getPreferences(Context context, String prefsName) {
    if (cache.get(prefsName) == null) {
      synchronized (this) {
        if (cache.get(prefsName) == null) {
          cache.put(prefsName, openPreferences(context, prefsName));
        }
      }
    }

    return cache.get(prefsName);

  }

  public final synchronized EncryptedSharedPreferences createEncrypted(Context ctx, String prefsName) {

    try {
      MasterKey.Builder builder = new MasterKey.Builder(ctx);
      builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
      MasterKey masterKey = builder.build();
      return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(ctx, prefsName, masterKey,
          EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
          EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    } catch (GeneralSecurityException | IOException e1) {
      return null;
    }


  }

}
