/*
 * Reads one JSON value and its timestamp from SharedPreferences and parses the JSON with the
 * storage's Gson, returning a Pair of the parsed object and the timestamp. Type 0 reads the
 * synthetic user info and every other type reads the additional user data. A missing JSON string
 * makes call() throw instead of returning a pair with a null first element, and Gson parse
 * failures also propagate out of call().
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;

import java.util.concurrent.Callable;

public final class ReadPreferencesTask implements Callable {

  public final int type;

  public final SharedPrefsUserDataStorage storage;

  public final SharedPreferences preferences;

  public ReadPreferencesTask(SharedPrefsUserDataStorage sharedPrefsUserDataStorage, SharedPreferences sharedPreferences, int type) {
    this.type = type;
    this.storage = sharedPrefsUserDataStorage;
    this.preferences = sharedPreferences;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() throws Exception {
    switch (this.type) {
      case 0:
        {
          String infoJson = this.preferences.getString("syntheticUserInfo", null);
          // The timestamp defaults to 0 when it is absent, so a 0 can reach callers only when the
          // JSON is stored without a timestamp.
          Long timestamp = this.preferences.getLong("syntheticUserInfoTimestamp", 0L);
          if (infoJson == null) {
            throw new Exception("Empty syntheticUserInfo");
          }
          SyntheticUserInfo info =
              (SyntheticUserInfo) this.storage.gson.fromJson(infoJson, SyntheticUserInfo.class);
          return new Pair<>(info, timestamp);
        }
      default:
        {
          String dataJson = this.preferences.getString("additionalUserData", null);
          // This branch uses the same rule: a missing timestamp yields 0, and a missing JSON
          // string throws below.
          Long timestamp = this.preferences.getLong("additionalUserDataTimestamp", 0L);
          if (dataJson == null) {
            throw new Exception("Empty additionalUserData");
          }
          AdditionalUserData data =
              (AdditionalUserData) this.storage.gson.fromJson(dataJson, AdditionalUserData.class);
          return new Pair<>(data, timestamp);
        }
    }
  }
}
