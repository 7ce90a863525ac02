/*
 * Packs several stream operators over login tokens and personas into one class: selector picks the
 * branch, and obj and obj2 carry captured values that each branch casts to its own types. Branch 0
 * turns a token state into a stream of stored synthetic user info. Branches 3, 4 and the default
 * rebuild TokenData or persona lists after a persona event or selection, and branch 2 hands
 * persona selection to a TokenRefresher. accept clears stored user data in the background. Each
 * instance works only when it is built with the argument types its branch casts to.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.TokenRefresher;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.Util;


import java.util.List;
import java.util.Objects;

public final class AuthChainFunction implements Function<Object, Object>, Consumer<Object> {
    /**
     * Selects the apply branch, and values without a case, such as 1 and 5, run the default
     * branch; accept ignores it.
     */
    public final int selector;
    public final Object obj;
    public final Object obj2;

    public AuthChainFunction(int selector, Object obj, Object obj2) {
        this.selector = selector;
        this.obj = obj;
        this.obj2 = obj2;
    }

    @Override
    public Object apply(Object o) {

        switch (selector) {
            case 0: {
                AuthUserInfoManager authUserInfoManager = (AuthUserInfoManager) obj;
                Optional fallback = (Optional) obj2;
                Observable observable;

                // o is an Optional holding a TokenState and is unwrapped without a presence check.
                // A user UID leads to loading additional user data; without one, the fallback
                // captured in obj2 is emitted as is.
                if (((TokenState) ((Optional) o).get()).userUID() != null) {
                    // Waits for the provider completable, then loads the data in refresh-only mode
                    // through a deferred loader; Completable.fromSingle drops the loaded value, so
                    // only completion or error matters.
                    Completable completable = Completable.fromSingle(authUserInfoManager.providerCompletable
                            .andThen(Single.defer(new AdditionalUserDataLoader(authUserInfoManager, true))))
                            .doOnSubscribe(new AuthFlowFunction(5));

                    AdditionalUserDataManager additionalUserDataManager = authUserInfoManager.userDataManager;

                    // After the refresh and the manager's completableSubject complete, the stored
                    // data is read lazily by StorageLoadCallable kind 0, and AuthFlowFunction 4
                    // maps it to an Optional of (SyntheticUserInfo, timestamp).
                    observable = completable.andThen(
                            additionalUserDataManager
                                    .completableSubject.andThen(Observable.defer(new StorageLoadCallable(additionalUserDataManager, 0)))
                                    .map(new AuthFlowFunction(4))
                    );
                } else {
                    observable = Observable.just(fallback);
                }
                return observable;
            }
            case 2:
                // o is the current TokenData and obj2 the persona id to switch to.
                return ((TokenRefresher) obj).selectPersona((String) obj2, (TokenData) o);
            case 3: {
                TokenManager tokenManager = (TokenManager) obj;
                PersonaEvent personaEvent = (PersonaEvent) obj2;
                TokenState tokenState = (TokenState) o;

                TokenData tokenData = tokenState.tokenData();
                // Persona events need a token that has data and a persona list; if either is
                // missing, this branch throws NullPointerException.
                Objects.requireNonNull(tokenData);
                List<Personas> associatedPersonas = tokenData.personas();
                Objects.requireNonNull(associatedPersonas);

                Single nextPersonaSingle;
                // Branches on the ordinal of the event kind, so reordering that enum changes which
                // branch runs. Kind 0 builds the new list through StorageTask 5, 1 updates a
                // matching persona, 2 replaces the list with the event's own, and 3 filters the
                // list; any other kind keeps the token unchanged.
                switch (personaEvent.getKind().ordinal()) {
                    case 0:
                        nextPersonaSingle = Single
                                .fromCallable(new StorageTask(5, associatedPersonas, personaEvent))
                                .map(new TokenDataUpdater(tokenData, 2));
                        break;
                    case 1:
                        // Filters the personas with matcher mode 1 and maps the result with mode
                        // 2. Branch 4 then writes the list into the token and replaces the
                        // selected persona when it is the one the event carries.
                        nextPersonaSingle = Util
                                .filter(associatedPersonas, new PersonaEventMatcher(personaEvent, 1))
                                .map(new PersonaEventMatcher(personaEvent, 2))
                                .map(new AuthChainFunction(4, tokenData, personaEvent));
                        break;
                    case 2:
                        nextPersonaSingle = Single.just(tokenData
                                .toBuilder()
                                .setPersonas(personaEvent.getPersonas())
                                .build());
                        break;
                    case 3:
                        nextPersonaSingle = Util
                                .filter(associatedPersonas, new PersonaEventMatcher(personaEvent, 0))
                                .map(new TokenDataUpdater(tokenData, 1));
                        break;
                    default:
                        nextPersonaSingle = Single.just(tokenData);

                }
                // Whatever the kind, the resulting TokenData goes to TokenFlowMapper mode 2
                // together with the current state, which yields a Completable.
                return nextPersonaSingle
                        .flatMapCompletable(new TokenFlowMapper(tokenManager, tokenState, 2));
            }
            case 4: {
                TokenData tokenData = (TokenData) obj;
                PersonaEvent personaEvent = (PersonaEvent) obj2;

                Personas personaHolder = personaEvent.getPersona();

                TokenData.Builder tokenDataBuilder = tokenData.toBuilder();

                String personaId = personaHolder.id();
                Objects.requireNonNull(personaId);
                // The active persona is replaced only when the event's persona has the same id as
                // the token's current one. For example, event id "a" with current id "a" swaps in
                // the event's copy, while current id "b" leaves it. tokenData.persona() must not
                // be null here.
                TokenData.Builder selectedPersonaAvailabilityDataHolder =
                        personaId.equals(tokenData.persona().id()) ?
                                tokenDataBuilder.setPersona(personaHolder) :
                                tokenDataBuilder;

                List nextAssociatedPersonas = (List) o;

                return selectedPersonaAvailabilityDataHolder
                        .setPersonas(nextAssociatedPersonas)
                        .build();
            }
            default: {
                // obj is a (personas, id) pair and obj2 holds extra personas. The extras are
                // appended in place to the list inside obj, and that same list is returned with
                // the selected persona.
                Pair pair = (Pair) obj;
                List extraPersonas = (List) obj2;
                Personas selectedPersona = (Personas) o;
                List personas = (List) pair.first;
                personas.addAll(extraPersonas);
                return new Pair<>(personas, selectedPersona);
            }
        }
    }

    @Override
    public void accept(Object o) {
        // obj must be the user data storage and obj2 its preferences. The clear runs on the io
        // scheduler and only reports to the shared empty and error handlers, so the caller never
        // waits for it.
        SharedPrefsUserDataStorage storage = (SharedPrefsUserDataStorage) obj;
        SharedPreferences preferences = (SharedPreferences) obj2;

        Completable clearCompletable = storage.clear(preferences.edit());

        clearCompletable
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, Functions.ERROR_CONSUMER);
    }
}
