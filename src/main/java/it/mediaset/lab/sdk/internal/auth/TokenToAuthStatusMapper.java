/*
 * Turns a token outcome into a one-item stream of AuthStatusResult whose account event is the
 * captured event with its token state replaced. Kind 0 takes a RetrieveTokenResult and sets the
 * forced synthetic refresh flag from its success. Any other kind takes a bare TokenState and
 * always sets the flag to true.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.model.AccountEvent;

public final class TokenToAuthStatusMapper implements Function<Object, Observable<AuthStatusResult>> {
    public final int kind;
    public final AccountEvent accountEvent;

    public TokenToAuthStatusMapper(AccountEvent accountEvent, int kind) {
        this.kind = kind;
        this.accountEvent = accountEvent;
    }

    @Override
    public final Observable<AuthStatusResult> apply(Object o) {
        Observable<AuthStatusResult> source;

        switch (kind) {
            case 0: {
                RetrieveTokenResult retrieveTokenResult = (RetrieveTokenResult) o;
                AutoValue_AuthStatusResult.Builder resultBuilder = new AutoValue_AuthStatusResult.Builder();
                resultBuilder.forceSyntheticRefresh = Boolean.FALSE;

                AccountEvent.Builder accountEventBuilder = accountEvent.toBuilder();
                accountEventBuilder.setTokenState(retrieveTokenResult.getState());

                resultBuilder.accountEvent = accountEventBuilder.build();
                // Replaces the false set above, so a failed retrieve leaves the flag false and a
                // successful one sets it to true.
                resultBuilder.forceSyntheticRefresh = retrieveTokenResult.isSuccess();
                source = Observable.just(resultBuilder.build());
                break;
            }
            default: {
                TokenState tokenState = (TokenState) o;
                AccountEvent.Builder accountEventBuilder = accountEvent.toBuilder();
                accountEventBuilder.setTokenState(tokenState);
                AccountEvent updatedEvent = accountEventBuilder.build();

                AutoValue_AuthStatusResult.Builder resultBuilder = new AutoValue_AuthStatusResult.Builder();
                resultBuilder.accountEvent = updatedEvent;
                resultBuilder.forceSyntheticRefresh = Boolean.TRUE;

                source = Observable.just(resultBuilder.build());
                break;
            }
        }

        return source;
    }
}
