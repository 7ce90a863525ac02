/*
 * Provides three operators around the active persona, chosen by kind. Kind 0 fills an OTT info
 * builder from token data and user info, and kind 1 picks the active persona from a (family,
 * other) split. Any other kind fetches a logged-in token and switches it to the wanted persona.
 * obj, obj2 and obj3 carry captured values cast per kind, and the three-argument constructor fixes
 * kind 1.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.PersonaScreenHandler;
import it.mediaset.lab.sdk.TokenRefresher;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;

import java.util.List;

public final class PersonaSelectionFunction implements Function {
    public final int kind;
    public final Object obj;
    public final Object obj3;
    public final Object obj2;

    /**
     * obj3 holds the persona list and obj2 the token data, matching the casts in kind 1.
     */
    public PersonaSelectionFunction(TokenManager tokenManager, List personas, TokenData tokenData) {
        this.kind = 1;
        this.obj = tokenManager;
        this.obj3 = personas;
        this.obj2 = tokenData;
    }

    public PersonaSelectionFunction(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                OTTInfo.Builder builder = (OTTInfo.Builder) obj;
                TokenData tokenData = (TokenData) obj2;
                Optional nextUserInfo = (Optional) obj3;
                List additionalPersonas = (List) o;

                String personaId = tokenData.personaId();
                // The builder must be the AutoValue implementation, or this cast fails.
                AutoValue_OTTInfo.Builder autoValueBuilder = (AutoValue_OTTInfo.Builder) builder;
                autoValueBuilder.personaId = personaId;
                autoValueBuilder.personas = additionalPersonas;
                autoValueBuilder.persona = tokenData.persona();
                // nextUserInfo must be present and hold a (SyntheticUserInfo, timestamp) pair;
                // only the first part is used.
                autoValueBuilder.userInfo = (SyntheticUserInfo) ((Pair) nextUserInfo.get()).first;
                return Observable.just(builder.build());
            }
            // Chooses the active persona from the (family, other) split. A single other persona
            // wins outright. With keepLoggedIn set, the first family persona is preferred, then
            // the first other one. Otherwise the choice waits on refreshSingle.
            case 1: {
                TokenManager tokenManager = (TokenManager) obj;
                List personas = (List) obj3;
                TokenData tokenData = (TokenData) obj2;

                Pair pair = (Pair) o;
                List familyPersonas = (List) pair.first;
                List adultPersonas = (List) pair.second;

                Single selectedPersonaSingle;

                // For example, family [f1] with other [a1] gives a1 even though a family persona
                // exists. Family [f1, f2] with other [] gives f1 when keepLoggedIn is set. With
                // both lists empty, get(0) throws.
                if (adultPersonas.size() == 1) {
                    Personas selectedPersona = (Personas) adultPersonas.get(0);
                    selectedPersonaSingle = Single.just(new Pair<>(personas, selectedPersona));
                } else if (tokenManager.keepLoggedIn) {
                    Personas selectedPersona = (Personas) (!familyPersonas.isEmpty()
                            ? familyPersonas.get(0) : adultPersonas.get(0));
                    selectedPersonaSingle = Single.just(new Pair<>(personas, selectedPersona));
                } else {
                    // The user picks the persona on the screen of the persona screen handler, when
                    // one is there; otherwise the first family persona, then the first other one.
                    Single<Optional<PersonaScreenHandler>> refreshToken = tokenManager.refreshSingle;
                    // The selection screen returns (personas, id), and the persona is looked up by
                    // that id in the returned list, which gives null when the id is absent.
                    selectedPersonaSingle = refreshToken.flatMap(screenHandler -> !screenHandler.isPresent()
                            ? Single.just(new Pair<>(personas, !familyPersonas.isEmpty() ? familyPersonas.get(0) : adultPersonas.get(0)))
                            : ((Single<Pair<List<Personas>, String>>) screenHandler.get().showSelectPersonaScreen(tokenData.personas(), tokenData))
                                    .map(selection -> new Pair<>(selection.first, findPersona(selection.first, selection.second))));
                }
                return selectedPersonaSingle;
            }
            default: {
                TokenManager tokenManager = (TokenManager) obj;
                String clientId = (String) obj2;
                String personaId = (String) obj3;
                TokenRefresher refresher = (TokenRefresher) o;
                // obj2 is the client id, obj3 the persona id, and o the refresher.
                Single<TokenData> loggedInToken = refresher.getLoggedInToken(clientId, personaId);
                // A token issued for another persona is switched to the requested one.
                return loggedInToken.flatMap(data -> personaId == null || personaId.equals(data.personaId())
                        ? Single.just(data) : refresher.selectPersona(personaId, data));
            }
        }
    }

    /** The persona of the list with the given id, or null when none has it. */
    private static Personas findPersona(List<Personas> personas, String personaId) {
        // Linear scan in which the first match wins if ids repeat; persona.id() must not be null.
        for (Personas persona : personas) {
            if (persona.id().equals(personaId)) {
                return persona;
            }
        }
        return null;
    }
}
