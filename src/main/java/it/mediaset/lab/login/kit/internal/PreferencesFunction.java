/*
 * An RxJava mapping step over UserPreferencesHelperImpl. Kind 0 turns any object into a Gson
 * JsonObject, and any other kind reads the input as a consent key and returns the granted-consent
 * map.
 */
package it.mediaset.lab.login.kit.internal;

import io.reactivex.functions.Function;

public final class PreferencesFunction implements Function {

  public final int kind;
  public final UserPreferencesHelperImpl helper;

  public PreferencesFunction(UserPreferencesHelperImpl helper, int kind) {
    this.kind = kind;
    this.helper = helper;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        return UserPreferencesHelperImpl.toJsonObject(this.helper, obj);
      default:
        return UserPreferencesHelperImpl.grantConsent(this.helper, (String) obj);
    }
  }
}
