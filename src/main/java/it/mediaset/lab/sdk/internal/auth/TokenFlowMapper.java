/*
 * Supplies mapping functions for token flows, with the behaviour chosen by type. Type 0 turns a
 * pair of an optional stored TokenState and a flag into a Single that either returns the stored
 * state or obtains a new one through the manager's token single. Type 1 uses a client id and the
 * stored state to decide whether to save the new state. Other types save a state rebuilt from this
 * state's ids and the given TokenData. Saves run TokenStateSaver inside CompletableFromRunnable,
 * so nothing is written until the Completable is subscribed.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.sdk.Optional;

public final class TokenFlowMapper implements Function {

  public final int type;

  public final TokenManager manager;

  public final TokenState state;

  public TokenFlowMapper(TokenManager tokenManager, TokenState tokenState, int type) {
    this.type = type;
    this.manager = tokenManager;
    this.state = tokenState;
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    switch (this.type) {
      case 0:
        TokenManager tokenManager = this.manager;
        // Each fetching branch below flat-maps this single and passes its successful result to
        // TokenStateFunction(4).
        Single single = tokenManager.tokenSingle;
        Pair pair = (Pair) obj;
        TokenState tokenState = (TokenState) ((Optional) pair.first).orElse(null);
        // When the flag is true the stored state is returned unchecked, or an all-null state when
        // none exists.
        if (((Boolean) pair.second).booleanValue()) {
          return Single.just(tokenState != null ? tokenState : TokenState.create(null, null, null));
        } else if (tokenState == null) {
          return new SingleDoOnSuccess(
              new SingleFlatMap(single, new AuthFlowFunction(18)),
              new TokenStateFunction(tokenManager, 4));
        } else {
          TokenState requestedState = this.state;
          // A stored state equal to the requested one counts as stale, so it is fetched again even
          // if it verifies as valid.
          boolean equals = requestedState != null ? tokenState.equals(requestedState) : false;
          // A valid state that differs from the requested one is returned as is. Otherwise a state
          // without a userUID takes the plain fetch, and one with a userUID goes through
          // PersonaSelectionFunction with the current personaId, which is null when there is no
          // token data.
          return tokenManager.verifyState(tokenState).isValid().booleanValue() && !equals
              ? Single.just(tokenState)
              : tokenState.userUID() == null
                  ? new SingleDoOnSuccess(
                      new SingleFlatMap(single, new AuthFlowFunction(18)),
                      new TokenStateFunction(tokenManager, 4))
                  : new SingleDoOnSuccess(
                      new SingleFlatMap(
                          single,
                          new PersonaSelectionFunction(
                              tokenManager,
                              tokenState.userUID(),
                              tokenState.tokenData() != null
                                  ? tokenState.tokenData().personaId()
                                  : null,
                              2)),
                      new TokenStateFunction(tokenManager, 4));
        }
      case 1:
        Pair clientPair = (Pair) obj;
        String clientId = (String) clientPair.first;
        TokenState storedState = (TokenState) ((Optional) clientPair.second).orElse(null);
        TokenState newState = this.state;
        // Saves when an explicit new state is given, or when the stored client id is missing or
        // differs. For example, stored "a" with incoming "b" and no new state saves an empty
        // Optional. Otherwise the Completable completes without saving anything.
        return (newState != null ||
                        storedState == null ||
                        storedState.clientId() == null ||
                        !storedState.clientId().equals(clientId))
                ? new CompletableFromRunnable(
                    new TokenStateSaver(
                        this.manager,
                        Optional.ofNullable(newState),
                        Boolean.TRUE))
                : CompletableEmpty.INSTANCE;
      default:
        // This keeps this.state's client and user ids and replaces only the token data, so this
        // case needs a non-null state.
        return new CompletableFromRunnable(
            new TokenStateSaver(
                this.manager,
                Optional.ofNullable(
                    TokenState.create(
                        this.state.clientId(), this.state.userUID(), (TokenData) obj)),
                Boolean.TRUE));
    }
  }
}
