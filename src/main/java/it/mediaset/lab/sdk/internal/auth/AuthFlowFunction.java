/*
 * Collects small operators used by the auth streams: zippers that build pairs, filters on events,
 * tokens and personas, and mappers that shape token and user data. The two-argument apply pairs
 * values, test filters them, the one-argument apply transforms them, and accept is an empty hook.
 * Each selector casts its input to the types it expects, so a mismatch fails with
 * ClassCastException. A selector with no case in a method runs that method's default branch.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RxDispatchFunctions;
import it.mediaset.lab.sdk.TokenRefresher;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.model.UserEventException;

import java.util.List;
import java.util.Objects;

/**
 * Groups several small stream operators; {@code selector} picks the one to run.
 */
public final class AuthFlowFunction implements
        Function<Object, Object>,
        Consumer<Object>,
        Predicate<Object>,
        BiFunction<Object, Object, Object>
{
    /**
     * Shared by all four methods; a given number has a meaning only in the method whose cases use
     * it.
     */
    public final int selector;

    public AuthFlowFunction(int selector) {
        this.selector = selector;
    }

    public AuthFlowFunction(AuthUserInfoManager manager, int selector) {
        this.selector = selector;
    }

    @Override
    public void accept(Object o) {
        // Nothing to do on subscription.
    }

    @Override
    public Object apply(Object o, Object o1) {
        switch (selector) {
            case 7: {
                Optional first = (Optional) o;
                Optional second = (Optional) o1;
                return new Pair<>(first, second);
            }
            case 17: {
                Optional first = (Optional) o;
                Boolean second = (Boolean) o1;
                return new Pair<>(first, second);
            }
            case 23:
                return new Pair<>((String) o, (Optional) o1);
            // Default branch, used with selector 25 to zip the family and other persona lists into
            // (family, other).
            default: {
                List personas = (List) o;
                List personasB = (List) o1;
                return new Pair<>(personas, personasB);
            }
        }
    }

    @Override
    public boolean test(Object o) {
        switch (selector) {
            case 6:
                // Keeps only logged-in states.
                return (UserEvent.State) o == UserEvent.State.LOGGED_IN;
            case 10:
                // Passes token states that carry no user UID.
                return ((TokenState) o).userUID() == null;
            case 19:
                // Passes pairs whose second value is true; a null second value throws on unboxing.
                return (Boolean) ((Pair) o).second;
            case 21: {
                Optional tokenStateOptional = (Optional) o;
                // Needs both a present state and token data inside that state.
                return tokenStateOptional.isPresent()
                        && ((TokenState) tokenStateOptional.get()).tokenData() != null;
            }
            case 22:
                return "Family".equals(((Personas) o).type());
            default:
                // Default branch, used with selector 24: it passes every persona whose type is not
                // exactly "Family", including those with a null type.
                return !"Family".equals(((Personas) o).type());
        }
    }

    @Override
    public Object apply(Object o) {
        switch (selector) {
            case 0: {
                Pair pair = (Pair) o;
                Optional nextToken = (Optional) pair.second;
                Optional nextUserInfo = (Optional) pair.first;

                AutoValue_OTTInfo.Builder inconsistentStateBuilder = new AutoValue_OTTInfo.Builder();
                inconsistentStateBuilder.pinEnabled = Boolean.FALSE;
                TokenData tokenData = nextToken.isPresent() ? ((TokenState) nextToken.get()).tokenData() : null;
                Observable observable;
                // OTT info is filled in only when all of these hold: a present state with no
                // client id, a user UID and token data, plus present user info. Otherwise the
                // emitted info carries just pinEnabled set to false.
                if (nextToken.isPresent() &&
                        ((TokenState) nextToken.get()).clientId() == null &&
                        nextUserInfo.isPresent() &&
                        ((TokenState) nextToken.get()).userUID() != null &&
                        tokenData != null) {
                    List<Personas> personas = tokenData.personas();
                    Objects.requireNonNull(personas);
                    // Personas are filtered with RxDispatchFunctions 16, and
                    // PersonaSelectionFunction kind 0 puts the result into the builder.
                    Single additionalPersonasSingle = Util.filter((List) personas, new RxDispatchFunctions(16));
                    observable = additionalPersonasSingle.flatMapObservable(new PersonaSelectionFunction(
                            inconsistentStateBuilder, tokenData, nextUserInfo, 0));
                } else {
                    observable = Observable.just(inconsistentStateBuilder.build());
                }
                return observable;
            }
            case 1: {
                AuthStatusResult result = (AuthStatusResult) o;
                AccountEvent event = result.accountEvent();
                UserEventException error = result.userEventException();
                if (event.getTokenState() != null && error == null) {
                    boolean loggedIn = event.getState() == AccountEvent.State.LOGGED_IN;
                    // Flags a token that contradicts the event: logged in without a user UID, or
                    // not logged in without a client id. For example, LOGGED_IN with a null
                    // userUID gives TokenInconsistentError(true). Results that already carry an
                    // error or have no token state pass through unchanged.
                    if (loggedIn && event.getTokenState().userUID() == null
                            || !loggedIn && event.getTokenState().clientId() == null) {
                        TokenInconsistentError inconsistentError = new TokenInconsistentError(loggedIn);
                        AutoValue_AuthStatusResult.Builder builder = result.toBuilder();
                        builder.userEventException = new UserEventException(UserEventException.Category.TOKEN_INCONSISTENT,
                                inconsistentError);
                        result = builder.build();
                    }
                }
                return result;
            }
            case 2: {
                // The error is returned inside a failing Single rather than thrown. Other
                // failures, and storage errors with a different reason, pass through unchanged.
                Throwable error = (Throwable) o;
                // Missing or undecryptable stored tokens are reported as a missing token.
                return !(error instanceof TokenManager.MissingLoggedTokenException)
                        && (!(error instanceof EncryptedDataStorageException) || ((EncryptedDataStorageException) error).reason
                        != EncryptedDataStorageException.Reason.DECRYPT_VALUE_ERROR) ? Single.error(error)
                        : Single.error(new TokenMissingError(error));
            }
            case 3:
                return (AdditionalUserData) ((Pair) o).first;
            case 4: {
                Optional optional = (Optional) o;
                Optional result;
                if (optional.isPresent()) {
                    SyntheticUserInfo syntheticUserInfo =
                            ((AdditionalUserData) ((Pair) optional.get()).first).syntheticUserInfo();
                    Long timestamp = (Long) ((Pair) optional.get()).second;
                    Pair pair = new Pair<>(syntheticUserInfo, timestamp);
                    result = new Optional<>(pair);
                } else {
                    result = Optional.EMPTY;
                }
                return result;
            }
            case 8: {
                Optional optional = (Optional) o;
                // Puts the argument in the second slot and leaves the first empty.
                return new Pair<>(Optional.EMPTY, optional);
            }
            case 9:
                return (TokenState) ((Optional) o).get();
            case 11:
                return Optional.ofNullable(((AdditionalUserData) o).segmentationInfo());
            case 12:
                return Optional.ofNullable(((AdditionalUserData) o).segmentationInfo());
            case 13:
                return Optional.ofNullable((TokenState) o);
            case 14: {
                Pair pair = (Pair) o;
                Pair syntheticUserInfoPair = (Pair) ((Optional) pair.first).orElse(null);
                RTILabSegmentation segmentation = (RTILabSegmentation) ((Optional) pair.second).orElse(null);
                SyntheticUserInfo syntheticUserInfo = (SyntheticUserInfo) syntheticUserInfoPair.first;
                Objects.requireNonNull(segmentation);
                AdditionalUserData.create(syntheticUserInfo, null);
                ((Long) syntheticUserInfoPair.second).longValue();
                throw new NullPointerException();
            }
            case 15:
                return Optional.ofNullable((Pair) o);
            case 16:
                return Optional.ofNullable((RTILabSegmentation) o);
            case 18:
                // Delegates to the refresher to get an anonymous token.
                return ((TokenRefresher) o).getAnonymousToken();
            case 20:
                return (Optional) ((Pair) o).first;
            default:
                // Default branch, used with selector 26: returns the first persona of a list, so
                // an empty list throws IndexOutOfBoundsException.
                return (Personas) ((List) o).get(0);
        }
    }
}
