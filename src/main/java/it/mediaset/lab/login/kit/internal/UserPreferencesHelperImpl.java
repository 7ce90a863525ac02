/*
 * Builds consent payloads from user preferences. acceptPaymentConditions reads the first user
 * event, takes the "tos" preferences, serializes them with Gson and wraps their first key into a
 * nested map that marks it granted. getProfilingConsent reads profiling consent from a preferences
 * map. The public static bridges let PreferencesFunction reach the private toJson and
 * setConsentGranted.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.Collections;
import java.util.Map;

public class UserPreferencesHelperImpl implements UserPreferencesHelper {

  private static final String KEY_TOS = "tos";
  private static final String KEY_MPLAY_PAY = "mplaypay";

  private final Gson gson;

  public UserPreferencesHelperImpl() {
    // Registering AutoValueAdapterFactory makes Gson consult it for the types toJson serializes.
    this.gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueAdapterFactory()).create();
  }

  public static Map<String, Object> grantConsent(UserPreferencesHelperImpl helper, String value) {
    return helper.setConsentGranted(value);
  }

  public static JsonObject toJsonObject(UserPreferencesHelperImpl helper, Object src) {
    return helper.toJson(src);
  }

  private JsonObject toJson(Object src) {
    // Throws IllegalStateException when src does not serialize to a JSON object; for example, a
    // null src yields JsonNull.
    return gson.toJsonTree(src).getAsJsonObject();
  }

  // Takes the first consent key stored under the user's "tos" preferences and marks it as granted.
  @Override public Maybe<Map<String, Object>> acceptPaymentConditions() {
    // firstOrError takes only the first user event. A stream that completes without one ends in
    // NoSuchElementException.
    final Single<UserEvent> userEventSingle =
        RTILabSDK.getInstance().rtiLabContext.observeUserEvents().firstOrError();
    // filter turns the Single into a Maybe that completes empty when the user is not logged in, so
    // then nothing is granted.
    return userEventSingle
        .filter(UserPreferencesHelperImpl::isLoggedIn)
        .map(event -> event.user())
        .map(userInfo -> userInfo.preferences())
        .map(UserPreferencesHelperImpl::tosValue)
        .map(this::toJson)
        .map(UserPreferencesHelperImpl::firstKey)
        .map(this::setConsentGranted);
  }

  public static boolean isLoggedIn(UserEvent event) {
    return event.state() == UserEvent.State.LOGGED_IN;
  }

  public static String firstKey(JsonObject json) {
    // Returns whichever key the JsonObject yields first. On an empty object, next() throws
    // NoSuchElementException.
    return json.keySet().iterator().next();
  }

  public static Object tosValue(Map map) {
    return map.get(KEY_TOS);
  }

  @NonNull
  private Map<String, Object> setConsentGranted(String value) {
    JsonObject params = new JsonObject();
    JsonObject tosObject = new JsonObject();
    JsonObject tosProduct = new JsonObject();
    tosProduct.add("isConsentGranted", new JsonPrimitive(true));
    tosObject.add(value, tosProduct);
    params.add(KEY_TOS, tosObject);
    return Collections.singletonMap("preferences", params);
  }

  @Override @NonNull public String getTosPayGrantedKey() {
    // Yields the dotted path "tos.mplaypay.isConsentGranted".
    return KEY_TOS + "." + KEY_MPLAY_PAY + ".isConsentGranted";
  }

  /**
   * Checks profiling.mediaset, then profiling_radiomediaset, then profiling_fascino, and stops at
   * the first one extractConsentGranted reports true. Null items or absent keys give false.
   */
  @Override public boolean getProfilingConsent(Map<String, Object> items) {
    boolean out = false;
    if (items != null) {
      if (items.get("profiling") != null) {
        Map<String, Object> mediaset = (Map<String, Object>) items.get("profiling");
        if (mediaset != null && mediaset.get("mediaset") != null) {
          out = extractConsentGranted((Map<String, Object>) mediaset.get("mediaset"));
        }
      }

      if (!out && items.get("profiling_radiomediaset") != null) {
        out = extractConsentGranted((Map<String, Object>) items.get("profiling_radiomediaset"));
      }

      if (!out && items.get("profiling_fascino") != null) {
        out = extractConsentGranted((Map<String, Object>) items.get("profiling_fascino"));
      }
    }
    return out;
  }
}
