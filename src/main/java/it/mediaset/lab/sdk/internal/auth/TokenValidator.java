/*
 * Checks a captured TokenState. apply takes a client id and emits one of three results: the failed
 * TokenData check, INVALID_CLIENT_ID when the state's client id is null or different, or a valid
 * result. accept ignores its argument and calls TokenManager.readTokens on the state.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class TokenValidator implements Function, Consumer {

  public final TokenState state;

  public TokenValidator(TokenManager tokenManager, TokenState tokenState) {
    this.state = tokenState;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    TokenManager.readTokens(this.state);
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    String clientId = (String) obj;
    TokenState tokenState = this.state;
    TokenCheckResult result = TokenManager.checkTokenData(tokenState.tokenData());
    if (!result.isValid()) {
      return Single.just(result);
    }
    // Token data is checked first, so an invalid token reason is reported ahead of a client id
    // mismatch.
    return (tokenState.clientId() == null || !tokenState.clientId().equals(clientId))
        ? Single.just(TokenCheckResult.ofReason(TokenInvalidReason.INVALID_CLIENT_ID))
        : Single.just(new AutoValue_TokenCheckResult(Boolean.TRUE, null));
  }
}
