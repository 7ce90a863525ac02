/*
 * Runs one of three deferred jobs chosen by kind: writing a TokenState to preferences, writing
 * additional user data with its timestamp, or building a Single that decides which persona becomes
 * active. obj, obj2 and obj3 are cast per kind, so each caller must pass them in the order that
 * kind expects. Both write kinds commit synchronously and return the commit's Boolean result.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.Util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public final class AuthStorageCallable implements Callable<Object> {
    public final int kind;
    public final Object obj;
    public final Object obj2;
    public final Object obj3;

    public AuthStorageCallable(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    @Override
    public final Object call() {
        Object result;

        switch (kind) {
            case 0: {
                SharedPrefsTokenStateStorage tokenStorage = (SharedPrefsTokenStateStorage) this.obj;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.obj2;
                TokenState value = (TokenState) this.obj3;

                // Client id and user UID are always written, and SharedPreferences.Editor removes
                // a key whose value is null. Without token data, the token keys keep whatever was
                // stored before.
                SharedPreferences.Editor editorValue = editor
                        .putString("clientId", value.clientId())
                        .putString("userUID", value.userUID());

                if (value.tokenData() != null) {
                    String currentPersona = value.tokenData().persona() != null ?
                            tokenStorage.gson.toJson(value.tokenData().persona()) : null;
                    String additionalPersonas = null;
                    if (value.tokenData().personas() != null) {
                        // TypeToken keeps the generic list type, so Gson serializes the elements
                        // as Personas.
                        Type additionalPersonaType = new TypeToken<List<Personas>>() {
                        }.getType();
                        List<Personas> additionalPersonaList = value.tokenData().personas();
                        additionalPersonas = tokenStorage.gson.toJson(additionalPersonaList, additionalPersonaType);
                    }

                    editorValue
                            .putString("sid", value.tokenData().sid())
                            .putString("beToken", value.tokenData().beToken())
                            .putString("adminBeToken", value.tokenData().adminBeToken())
                            .putString("caToken", value.tokenData().caToken())
                            .putLong("beTokenDuration", Util.unboxLong(value.tokenData().beTokenDuration()))
                            .putString("personaId", value.tokenData().personaId())
                            .putString("persona", currentPersona)
                            .putString("personas", additionalPersonas);
                }

                // commit blocks until the write finishes and returns whether it succeeded.
                result = editorValue.commit();
                break;
            }
            case 1: {
                SharedPrefsUserDataStorage userDataStorage = (SharedPrefsUserDataStorage) this.obj;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.obj2;
                Pair value = (Pair) this.obj3;
                result =
                        editor
                                .putString("additionalUserData", userDataStorage.gson.toJson(value.first))
                                .putLong("additionalUserDataTimestamp", Util.unboxLong((Long) value.second))
                                .commit();
                break;
            }
            default: {
                TokenManager tokenManager = (TokenManager) this.obj;
                List personas = (List) this.obj2;
                TokenData tokenData = (TokenData) this.obj3;

                Single selectedPersonaSingle;

                // With exactly one persona, that persona is chosen at once, so [p] gives ([p], p).
                // An empty list takes the splitting path.
                if (personas.size() == 1) {
                    Personas currentPersona = (Personas) personas.get(0);
                    selectedPersonaSingle = Single.just(new Pair<>(personas, currentPersona));
                } else {
                    // Selector 22 keeps the "Family" personas and selector 24 keeps all the
                    // others, so every persona lands in exactly one list.
                    Single familyPersonasSingle = Util
                            .filter(personas, new AuthFlowFunction(22));

                    Single otherPersonasSingle = Util
                            .filter(personas, new AuthFlowFunction(24));

                    // Splits the personas into family and other ones before choosing one.
                    selectedPersonaSingle = Single.zip(familyPersonasSingle, otherPersonasSingle,
                            new AuthFlowFunction(25))
                            .flatMap(new PersonaSelectionFunction(tokenManager, personas, tokenData));
                }
                result = selectedPersonaSingle;
            }
        }

        return result;
    }
}
