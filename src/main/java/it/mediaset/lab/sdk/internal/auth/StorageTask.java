/*
 * Runs one of six storage or token operations, chosen by type, with owner and value cast to a
 * different class in each case. Type 0 rebuilds a TokenState from stored preference keys. Type 1
 * defers a token refresh step. Type 2 writes or clears encrypted data. Type 3 defers a type 2
 * write of a TokenState. Type 4 updates the personas of a TokenData. Other types append an event's
 * persona to a list. If owner or value does not match the classes its case expects, the cast
 * throws ClassCastException.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;
import java.util.concurrent.Callable;

public final class StorageTask implements Callable {

  public final int type;

  public final Object owner;

  public final Object value;

  public StorageTask(int type, Object owner, Object value) {
    this.type = type;
    this.owner = owner;
    this.value = value;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    TokenState tokenState;
    Completable completable;
    switch (this.type) {
      case 0:
        // Reads the stored token state; null when neither client id nor user id is stored.
        SharedPrefsTokenStateStorage tokenStateStorage = (SharedPrefsTokenStateStorage) this.owner;
        SharedPreferences sharedPreferences = (SharedPreferences) this.value;
        Gson gson = tokenStateStorage.gson;
        TokenData tokenData = null;
        String clientId = sharedPreferences.getString("clientId", null);
        String userUID = sharedPreferences.getString("userUID", null);
        if (clientId == null && userUID == null) {
          tokenState = null;
        } else {
          String sid = sharedPreferences.getString("sid", null);
          String beToken = sharedPreferences.getString("beToken", null);
          String personaId = sharedPreferences.getString("personaId", null);
          String adminBeToken = sharedPreferences.getString("adminBeToken", null);
          String caToken = sharedPreferences.getString("caToken", null);
          long beTokenDuration = sharedPreferences.getLong("beTokenDuration", 0L);
          String personaJson = sharedPreferences.getString("persona", null);
          String personasJson = sharedPreferences.getString("personas", null);
          List list = SdkUtils.videoPackages;
          // TextUtils.isEmpty treats both null and "" as empty, so a missing persona entry gives
          // null instead of a parse.
          Personas persona =
              TextUtils.isEmpty(personaJson) ? null : (Personas) gson.fromJson(personaJson, Personas.class);
          // The TypeToken tells Gson the element type of the generic List, which a plain
          // List.class could not convey.
          List personaList =
              TextUtils.isEmpty(personasJson)
                  ? null
                  : (List)
                      gson.fromJson(
                          personasJson,
                          new PersonaListTypeToken().getType());
          // Token data is built only when both sid and beToken exist. For example, a stored
          // clientId with no sid yields TokenState(clientId, userUID, null). The other fields may
          // be null, and beTokenDuration defaults to 0.
          if (sid != null && beToken != null) {
            AutoValue_TokenData.Builder builder =
                (AutoValue_TokenData.Builder) TokenData.builder().setSid(sid);
            builder.beToken = beToken;
            builder.adminBeToken = adminBeToken;
            builder.caToken = caToken;
            builder.beTokenDuration = beTokenDuration;
            builder.personaId = personaId;
            builder.persona = persona;
            builder.personas = personaList;
            tokenData = builder.build();
          }
          tokenState = TokenState.create(clientId, userUID, tokenData);
        }
        return tokenState;
      case 1:
        AuthUserInfoManager authUserInfoManager = (AuthUserInfoManager) this.owner;
        TokenState currentState = (TokenState) this.value;
        // The Single is deferred, so the refresh step is created only on subscription, starting
        // with the given state and step 0.
        return new SingleDefer(
            new TokenRefreshStep(authUserInfoManager.tokenManager, currentState, 0));
      case 2:
        EncryptedDataStorage encryptedDataStorage = (EncryptedDataStorage) this.owner;
        Object data = this.value;
        SharedPreferences.Editor editor = encryptedDataStorage.getPreferences().edit();
        // isValid decides between writing the data and clearing the stored keys; either branch
        // uses a fresh editor from the storage's preferences.
        return encryptedDataStorage.isValid(data)
            ? encryptedDataStorage.write(editor, data)
            : encryptedDataStorage.clear(editor);
      case 3:
        SharedPrefsTokenStateStorage storage = (SharedPrefsTokenStateStorage) this.owner;
        TokenState newState = (TokenState) this.value;
        try {
          // This only assembles a deferred type 2 task, so the write happens later at
          // subscription. Any exception thrown while assembling becomes a failed Completable.
          synchronized (storage) {
            completable =
                new CompletableDefer(
                    new StorageTask(
                        2, storage, newState));
          }
          return completable;
        } catch (Exception e) {
          return Completable.error(e);
        }
      case 4:
        TokenManager tokenManager = (TokenManager) this.owner;
        TokenData currentData = (TokenData) this.value;
        List<Personas> tokenPersonas = currentData.personas();
        // With no personas there is nothing to resolve, so the data is emitted unchanged.
        if (tokenPersonas == null || tokenPersonas.isEmpty()) {
          return Single.just(currentData);
        }
        // The callable's result is mapped through TokenDataUpdater, which is built around the
        // current data.
        return new SingleMap(
            new SingleDefer(
                new AuthStorageCallable(tokenManager, tokenPersonas, currentData, 2)),
            new TokenDataUpdater(currentData, 0));
      default:
        // This case mutates and returns the same list, so repeated calls collect each event's
        // persona in call order.
        List collected = (List) this.owner;
        collected.add(((PersonaEvent) this.value).getPersona());
        return collected;
    }
  }
}
